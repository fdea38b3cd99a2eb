/*
 * Shared base for the Robolectric tests. It starts one local translation server per test run and
 * points the app at it through the translation.server system property. It then builds MainActivity
 * through its full start-up and drives views as a user would, running whatever each action posts
 * to the main looper before returning.
 */
package com.belriza.englishtomaithilitranslator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import translationserver.TranslationServer;

/** Opens MainActivity against the stand-in translation server, and works its views as a user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static String server;

    static synchronized void useServer() throws IOException {
        // Port 0 lets the system pick a free port, and the static field keeps that one server for
        // every later test.
        if (server == null) {
            HttpServer started = TranslationServer.start(0);
            server = "http://127.0.0.1:" + started.getAddress().getPort();
        }
        // The property is set on every call because a test may point it elsewhere, and the next
        // open points it back.
        System.setProperty("translation.server", server);
    }

    static MainActivity open() {
        return open(new Intent());
    }

    static MainActivity open(Intent intent) {
        try {
            useServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // setup runs the activity's create, start and resume steps before returning it.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Lets the main looper run until the condition holds; fails after ten seconds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the looper clock by 20 ms and also sleeps 20 ms of real time, so
            // work that finishes on another thread has time to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** Types the input, taps Translate and waits for a new output. */
    static String translate(MainActivity activity, String input) {
        String before = text(activity, R.id.txtOutput);
        activity.inputTextView.setText(input);
        click(activity, R.id.btnTranslate);
        // The wait ends only when the output changes, so a translation equal to the previous
        // output would time out.
        waitUntil(() -> !text(activity, R.id.txtOutput).equals(before));
        return text(activity, R.id.txtOutput);
    }
}
