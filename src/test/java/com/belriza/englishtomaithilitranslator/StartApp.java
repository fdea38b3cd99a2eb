/*
 * Opens MainActivity under Robolectric, translates one text, then prints both language labels, the
 * input, the output and the latest toast; nothing is asserted, so the run only reports.
 */
package com.belriza.englishtomaithilitranslator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): opens MainActivity against the stand-in translation server,
 * types -Dtext, taps Translate and prints what the screen shows.
 */
public class StartApp extends AppTest {
    @Test
    public void start() {
        MainActivity activity = open();
        // Without a text system property, the fixed two-sentence default is translated.
        translate(activity, System.getProperty("text", "Hello friend. What is your name?"));
        System.out.println(text(activity, R.id.txtPrimaryLanguage) + " -> " + text(activity, R.id.txtSecondaryLanguage));
        System.out.println("Input:  " + text(activity, R.id.txtInput));
        System.out.println("Output: " + text(activity, R.id.txtOutput));
        System.out.println("Toast:  " + ShadowToast.getTextOfLatestToast());
    }
}
