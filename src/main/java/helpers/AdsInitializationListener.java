/*
 * Called when the ads SDK has finished starting up; it only writes one debug line under the same
 * tag as the ad callbacks and changes nothing else.
 */
package helpers;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs that the ads SDK finished its initialisation.
 */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        Log.d("MYAPP227", "MobileAds initialization complete");
    }
}
