// Stand-in for AndroidX Customview's Openable.
package androidx.customview.widget;

public interface Openable {
    /** Opens the view. */
    void open();
}
