// Stand-in for the Firebase Analytics client: runs each event it is given.
package t5;

public final class o2_2 {
    public void b(Runnable event) {
        event.run();
    }
}
