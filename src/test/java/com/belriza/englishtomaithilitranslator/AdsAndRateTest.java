/*
 * Checks the remote-config defaults, the banner and interstitial ads, the reading-aloud card and
 * the rate-this-app prompt. Each test opens MainActivity, changes its fields or the rate_this_app
 * preferences, and asserts on views, logs, dialogs and started intents. Every open counts as one
 * more launch for the prompt.
 */
package com.belriza.englishtomaithilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.view.View;
import com.google.android.gms.tasks.Task;
import helpers.RemoteConfigFetchListener;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class AdsAndRateTest extends AppTest {
    @Test
    public void remoteConfigDefaultsApplyAtStartAndAgainAfterTheFetch() {
        MainActivity activity = open();
        // The first input filter is the length limit, which the defaults already set to 1000
        // before any fetch returns.
        assertEquals(1000, ((InputFilter.LengthFilter) activity.inputTextView.getFilters()[0]).getMax());
        activity.textBoxMaxLength = 5;
        activity.showBannerAds = false;
        // A Task built with an exception is a failed fetch: the listener only logs it, so the
        // hand-set 5 stays.
        new RemoteConfigFetchListener(activity).onComplete(new Task(new IllegalStateException("offline")));
        assertEquals(5, activity.textBoxMaxLength);
        // A Task built with null succeeds, so the config is applied and the hand-set fields return
        // to 1000, 30, true and mai,.
        new RemoteConfigFetchListener(activity).onComplete(new Task(null));
        assertEquals(1000, activity.textBoxMaxLength);
        assertEquals(30, activity.totalOpsToShowAd);
        assertTrue(activity.showBannerAds);
        assertEquals("mai,", activity.micNotAvailableLangs);
    }

    @Test
    public void bannerShowsOnlyWhenBothFlagsAreOn() {
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());
        activity.showBannerAds = false;
        // Starting from visible, turning this one flag off and running showBannerAd again hides
        // the banner.
        activity.showBannerAd();
        assertEquals(View.GONE, activity.bannerAdView.getVisibility());
    }

    @Test
    public void everyNthCountedActionShowsTheInterstitialAndTheCountSurvivesARestart() {
        MainActivity activity = open();
        activity.showInterstitialAds = true;
        // With a threshold of 3, the third counted action shows the ad; each clear of the input
        // box counts as one action.
        activity.totalOpsToShowAd = 3;
        click(activity, R.id.imgClearText);
        // A newly opened activity reads the count back as 1, so the count is kept outside the
        // activity.
        assertEquals(1, open().numberOfOps);
        click(activity, R.id.imgClearText);
        assertTrue(ShadowLog.getLogsForTag("MYAPP227").stream().noneMatch(log -> log.msg.equals("onAdShowedFullScreenContent")));
        click(activity, R.id.imgClearText);
        assertTrue(ShadowLog.getLogsForTag("MYAPP227").stream().anyMatch(log -> log.msg.equals("onAdShowedFullScreenContent")));
        // Showing the ad resets the count to 0 for the next round.
        assertEquals(0, activity.numberOfOps);
    }

    @Test
    public void readingAloudShowsTheReadingCardAndCloseHidesIt() {
        MainActivity activity = SpeechAndShareTest.openWithSpeechEngine();
        activity.showReadingTextAd = true;
        activity.inputTextView.setText("Hello");
        click(activity, R.id.imgSpeakerInputText);
        assertEquals(View.VISIBLE, activity.cardAds.getVisibility());
        click(activity, R.id.btnCloseReadingText);
        assertEquals(View.GONE, activity.cardAds.getVisibility());
    }

    static SharedPreferences ratePreferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rate_this_app", Context.MODE_PRIVATE);
    }

    /** Starts the app and taps the rate dialog's button, or fails when there is no dialog. */
    static MainActivity answerRatePrompt(int button) {
        // Clearing earlier dialogs makes sure the dialog found next comes from this launch.
        ShadowAlertDialog.reset();
        MainActivity activity = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ratetitle), shadowOf(dialog).getTitle().toString());
        tap(dialog.getButton(button));
        return activity;
    }

    static void assertNoRatePrompt() {
        ShadowAlertDialog.reset();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratePromptAtTwentyLaunchesYesOpensTheStoreAndStops() {
        // 19 stored launches plus this open make twenty, which is when the prompt appears.
        ratePreferences().edit().putInt("launch_times", 19).commit();
        MainActivity activity = answerRatePrompt(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertNoRatePrompt();
    }

    @Test
    public void ratePromptNoStopsAndCancelAsksAgainLater() {
        ratePreferences().edit().putInt("launch_times", 19).commit();
        // The neutral button only postpones the prompt: the next launch shows nothing, but an
        // install date four days back brings the prompt again.
        answerRatePrompt(AlertDialog.BUTTON_NEUTRAL);
        assertNoRatePrompt();
        ratePreferences().edit().putLong("install_date", System.currentTimeMillis() - 4 * 86400000L).commit();
        answerRatePrompt(AlertDialog.BUTTON_NEGATIVE);
        assertNoRatePrompt();
        // After the negative button, even a count of 19 brings no prompt, so that answer ends the
        // prompt for good.
        ratePreferences().edit().putInt("launch_times", 19).commit();
        assertNoRatePrompt();
    }
}
