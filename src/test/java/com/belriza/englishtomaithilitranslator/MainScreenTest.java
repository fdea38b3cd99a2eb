/*
 * Exercises the main translation screen end to end against the local server. It covers the default
 * language pair, typed, pasted and shared text, and the language swap kept across restarts. It
 * also covers the empty-box, length-limit, no-connection and server-error cases. Each test opens a
 * fresh MainActivity and reads results from its views, toasts and fields.
 */
package com.belriza.englishtomaithilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {
    @Test
    public void opensEnglishToMaithili() {
        MainActivity activity = open();
        assertEquals("English", text(activity, R.id.txtPrimaryLanguage));
        assertEquals("Maithili", text(activity, R.id.txtSecondaryLanguage));
        assertEquals(activity.getString(R.string.inputtexthintPrimaryLanguage), activity.inputTextView.getHint().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgMic).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgSpeakerInputText).getVisibility());
        // At start only the English side has the mic and a speaker; the swap test shows them move
        // to the other side.
        assertEquals(View.GONE, activity.findViewById(R.id.imgSpeakerOutputText).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card_ads).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());
        // The one toast: no speech engine is installed.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void translatesTypedSentencesAndCountsTheAction() {
        MainActivity activity = open();
        // The double space in the input is collapsed to one, and the next line shows the input box
        // was rewritten the same way.
        assertEquals("नमस्कार संगी. की अछि अहाँक नाम?", translate(activity, "Hello  friend. What is your name?"));
        assertEquals("Hello friend. What is your name?", text(activity, R.id.txtInput));
        // One translation counts as one action toward the interstitial.
        assertEquals(1, activity.numberOfOps);
    }

    @Test
    public void swapTranslatesBackAndIsKeptForTheNextStart() {
        MainActivity activity = open();
        // The swap flips both language labels and the mic and speaker visibility, and it is
        // stored, so a later open starts swapped.
        click(activity, R.id.imgSwap);
        assertEquals("Maithili", text(activity, R.id.txtPrimaryLanguage));
        assertEquals(View.GONE, activity.findViewById(R.id.imgMic).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgSpeakerOutputText).getVisibility());
        assertEquals("hello friend.", translate(activity, "नमस्कार संगी."));
        MainActivity restarted = open();
        assertEquals("Maithili", text(restarted, R.id.txtPrimaryLanguage));
        assertEquals(restarted.getString(R.string.inputtexthintSecondaryLanguage), restarted.inputTextView.getHint().toString());
    }

    @Test
    public void emptyBoxSendsNoRequest() {
        MainActivity activity = open();
        click(activity, R.id.btnTranslate);
        // An empty box gives the mandatory-input toast and never the translating toast, so no
        // request was started.
        assertEquals(activity.getString(R.string.mandatoryinputtext), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.tranlating)));
    }

    @Test
    public void longTextIsCutToTheMaximum() {
        MainActivity activity = open();
        // The input's length filter cuts the 1200 characters to 1000 before translating, so both
        // boxes hold 1000.
        assertEquals("x".repeat(1000), translate(activity, "x".repeat(1200)));
        assertEquals("x".repeat(1000), text(activity, R.id.txtInput));
    }

    @Test
    public void translatesOnWifiAloneAndOnlyToastsWithoutConnection() {
        MainActivity activity = open();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile radio has no mobile network info.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Wi-Fi alone, with no mobile info at all, still counts as connected, and the request goes
        // through.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("पानि", translate(activity, "Water"));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // With Wi-Fi disconnected as well, Translate only shows the no-internet toast, so the test
        // does not wait for any output.
        activity.inputTextView.setText("Hello");
        click(activity, R.id.btnTranslate);
        assertEquals(activity.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestToasts() throws Exception {
        MainActivity activity = open();
        // A second server on a free port answers every request with status 500 and no body (length
        // -1 in sendResponseHeaders).
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The property is switched after the activity has opened, so the failure only shows if the
        // app reads it when the request is made.
        System.setProperty("translation.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        activity.inputTextView.setText("Hello");
        click(activity, R.id.btnTranslate);
        String error = activity.getString(R.string.translationerrormessage);
        waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        failing.stop(0);
        // The failed request leaves the output box empty.
        assertEquals("", text(activity, R.id.txtOutput));
    }

    @Test
    public void pastesAndTranslatesTheClipboard() {
        MainActivity activity = open();
        click(activity, R.id.btnPasteAndTranslate);
        // The first tap, with an empty clipboard, only shows a toast.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.nodatainclipboard)));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", " Good book "));
        click(activity, R.id.btnPasteAndTranslate);
        waitUntil(() -> !text(activity, R.id.txtOutput).isEmpty());
        // The pasted text is trimmed of its outer spaces before it fills the box.
        assertEquals("Good book", text(activity, R.id.txtInput));
        assertEquals("नीक पोथी", text(activity, R.id.txtOutput));
    }

    @Test
    public void translatesSharedText() {
        // A plain-text ACTION_SEND intent is translated as soon as the activity opens, without any
        // tap.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Water");
        MainActivity activity = open(share);
        waitUntil(() -> !text(activity, R.id.txtOutput).isEmpty());
        assertEquals("Water", text(activity, R.id.txtInput));
        assertEquals("पानि", text(activity, R.id.txtOutput));
    }
}
