// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
package m4;

import b4.k_2;

public abstract class b_2 {
    /** The load failed. */
    public abstract void c(k_2 error);

    /** The ad, an a_2, is loaded. */
    public abstract void d(Object ad);
}
