// Stand-in for AndroidX Customview's Openable.
package t0;

public interface c_2 {
    /** Opens the view. */
    void a();
}
