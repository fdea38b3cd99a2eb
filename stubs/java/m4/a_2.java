// Stand-in for the Google Mobile Ads SDK's InterstitialAd. No ad service is reached: an ad loads
// for any ad unit id, and showing it tells the content callback that it was shown and closed.
package m4;

import android.app.Activity;
import android.content.Context;
import b4.f_2;
import b4.k_2;
import com.google.android.gms.ads.FullScreenContentCallback;

public class a_2 {
    private FullScreenContentCallback callback;

    /** Loads an interstitial for the ad unit and calls back d(ad), or c(error) without a unit id. */
    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.c(new k_2("No ad unit id"));
        } else {
            loadCallback.d(new a_2());
        }
    }

    /** Sets the full-screen content callback. */
    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
