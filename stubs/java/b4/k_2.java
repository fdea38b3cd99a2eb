// Stand-in for the Google Mobile Ads SDK's LoadAdError.
package b4;

public final class k_2 {
    public final String b;

    public k_2(String message) {
        b = message;
    }
}
