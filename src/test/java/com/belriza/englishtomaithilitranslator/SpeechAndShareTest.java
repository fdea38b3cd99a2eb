/*
 * Covers the microphone, the two speakers, the install-engine dialog, and copying, clearing and
 * sharing. A custom TextToSpeech shadow gives isSpeaking a real answer, so a second speaker tap
 * can be seen to stop speech. openWithSpeechEngine installs the engine package before opening, so
 * the app finds a speech engine.
 */
package com.belriza.englishtomaithilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@Config(shadows = SpeechAndShareTest.SpeakingTextToSpeech.class)
public class SpeechAndShareTest extends AppTest {
    /** Speech in progress: a non-empty text was spoken and not stopped since. */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // Speaking is true once a non-empty text was spoken, until stop is called; before any
            // speech it is false.
            return getLastSpokenText() != null && !getLastSpokenText().isEmpty() && !isStopped();
        }
    }

    static MainActivity openWithSpeechEngine() {
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.google.android.tts";
        // Installing this package name before the open is what makes the app treat a speech engine
        // as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        return open();
    }

    @Test
    public void micAsksForPermissionThenRecognisesAndTranslates() {
        MainActivity activity = open();
        // Without the permission, the first mic tap only requests RECORD_AUDIO.
        click(activity, R.id.imgMic);
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(activity, R.id.imgMic);
        Intent recognize = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        // English is the source side here, so recognition is requested in en-US.
        assertEquals("en-US", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("water", "waiter")));
        // Of the two results only the first is used, and a period is added before translating,
        // which gives water. in the box.
        shadowOf(activity).receiveResult(recognize, Activity.RESULT_OK, result);
        waitUntil(() -> !text(activity, R.id.txtOutput).isEmpty());
        assertEquals("water.", text(activity, R.id.txtInput));
        assertEquals("पानि.", text(activity, R.id.txtOutput));
    }

    @Test
    public void speakersReadTheirBoxInTheirLocaleAndASecondTapStops() {
        MainActivity activity = openWithSpeechEngine();
        ShadowTextToSpeech tts = shadowOf(activity.tts);
        activity.inputTextView.setText("Good water");
        click(activity, R.id.imgSpeakerInputText);
        assertEquals("Good water", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
        // A tap while speech is in progress stops it instead of speaking again.
        click(activity, R.id.imgSpeakerInputText);
        assertTrue(tts.isStopped());
        // After the swap the output side is English, so its speaker reads the English result in
        // Locale.US.
        click(activity, R.id.imgSwap);
        translate(activity, "पानि");
        click(activity, R.id.imgSpeakerOutputText);
        assertEquals("water", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
    }

    @Test
    public void withoutEngineTheInstallDialogOpensTheStore() {
        MainActivity activity = open();
        click(activity, R.id.imgSpeakerInputText);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the install dialog.
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        click(activity, R.id.imgSpeakerInputText);
        // The positive button opens the store page of the speech engine package and finishes the
        // activity.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertEquals("market://details?id=com.google.android.tts",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void copiesBothBoxesAndClearEmptiesThem() {
        MainActivity activity = open();
        translate(activity, " Good book ");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        click(activity, R.id.imgCopyInputBox);
        // The input copy holds the trimmed text, not what was typed.
        assertEquals("Good book", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(activity, R.id.imgCopy);
        assertEquals("नीक पोथी", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copytoclipboardmessage), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.imgFav);
        // Clearing from the output side empties both boxes and unsets the heart.
        click(activity, R.id.imgClearTextO);
        assertEquals("", text(activity, R.id.txtInput));
        assertEquals("", text(activity, R.id.txtOutput));
        assertFalse(activity.favorited);
        // Translate, two copies, the heart and clear.
        assertEquals(5, activity.numberOfOps);
    }

    @Test
    public void sharesTheOutputToAnyAppWhatsAppAndMessenger() {
        MainActivity activity = open();
        click(activity, R.id.imgShare);
        // With no output yet, sharing only shows a toast.
        assertEquals(activity.getString(R.string.nodatatoshare), ShadowToast.getTextOfLatestToast());
        translate(activity, "House");
        // All three buttons start the same chooser-wrapped ACTION_SEND carrying the output text;
        // the plain share leaves the package unset, and the other two each target one app package.
        int[] buttons = {R.id.imgShare, R.id.imgWhatsApp, R.id.imgFacebook};
        String[] packages = {null, "com.whatsapp", "com.facebook.orca"};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("घर", send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(packages[i], send.getPackage());
        }
    }
}
