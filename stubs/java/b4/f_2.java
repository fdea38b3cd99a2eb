// Stand-in for the Google Mobile Ads SDK's AdRequest and its builder; nothing is targeted.
package b4;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
