/*
 * Reports the show and dismiss events of a full-screen ad only as debug log lines, and keeps no
 * state.
 */
package com.belriza.englishtomaithilitranslator;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial's full-screen content callback: logs each event with the app's tag.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public InterstitialContentCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The tests search the log for this exact message to tell whether an interstitial was
        // shown.
        Log.d("MYAPP227", "onAdShowedFullScreenContent");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("MYAPP227", "onAdDismissedFullScreenContent");
    }
}
