// Stand-in for Firebase Remote Config's settings and their builder; the defaults are kept.
package u8;

public final class n_2 {
    public n_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
