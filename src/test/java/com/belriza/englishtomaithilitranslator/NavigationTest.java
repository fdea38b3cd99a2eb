/*
 * Tests the navigation drawer and the screens it opens. It covers saving pairs with the heart and
 * listing them in history, the seven drawer items and the intents they start, the Rate us fallback
 * to the web page, and the feedback e-mail. The helpers open the drawer from the toolbar, tap an
 * item by its visible text and start the named screen.
 */
package com.belriza.englishtomaithilitranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppTest {
    static void openDrawer(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is tapped, and the drawer must be visible
            // afterwards.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
    }

    /** Opens the drawer, taps the item with that title and returns what it started. */
    static Intent drawerItem(MainActivity activity, int title) {
        openDrawer(activity);
        ViewGroup drawer = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Items are matched by their text against the string resource, so every drawer child
            // must be a TextView, or the cast in text fails.
            if (text(drawer.getChildAt(i)).equals(activity.getString(title))) {
                tap(drawer.getChildAt(i));
            }
        }
        assertEquals(View.GONE, drawer.getVisibility());
        // Tapping an item hides the drawer; the result is null if the item started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity that the intent names. */
    static Activity startScreen(Intent intent) throws ClassNotFoundException {
        // The class name in the intent's component decides which activity is built, and setup
        // brings it to resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View content(Activity screen) {
        // The first child of the content frame is the view each simple screen passed to
        // setContentView.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void heartSavesThePairOnceAndHistoryListsNewestFirst() throws Exception {
        MainActivity activity = open();
        translate(activity, "Book");
        click(activity, R.id.imgFav);
        // Tapping the heart swaps its image to the filled heart and shows the success toast.
        assertEquals(R.drawable.ic_heart, shadowOf(activity.favImage.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.add_fav_success), ShadowToast.getTextOfLatestToast());
        translate(activity, "House");
        click(activity, R.id.imgFav);
        // The second tap on House must not add another row; the save may finish after the tap, so
        // the test waits for exactly two rows.
        click(activity, R.id.imgFav);
        waitUntil(() -> activity.historyDatabase.getFavorites().size() == 2);
        ListView list = (ListView) content(startScreen(drawerItem(activity, R.string.menu_history)));
        assertEquals(2, list.getCount());
        // Rows read newest first, each one the input and the output joined by a newline.
        assertEquals("House\nघर", list.getItemAtPosition(0));
        assertEquals("Book\nपोथी", list.getItemAtPosition(1));
    }

    @Test
    public void drawerHasSevenItemsAndOpensEachScreen() throws Exception {
        MainActivity activity = open();
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildCount());
        // onCreateOptionsMenu must return true for the toolbar's menu to be shown.
        assertTrue(activity.onCreateOptionsMenu(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()));
        assertEquals(MainActivity.class.getName(), drawerItem(activity, R.string.menu_home).getComponent().getClassName());
        assertEquals(activity.getString(R.string.demo_text), text(content(startScreen(drawerItem(activity, R.string.menu_demo)))));
        assertEquals(activity.getString(R.string.privacy_policy_text),
                text(content(startScreen(drawerItem(activity, R.string.menu_privacypolicy)))));
        Intent share = drawerItem(activity, R.string.menu_share).getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the message, then a blank line, then the store URL from
        // getPlayStoreUrl.
        assertEquals(activity.getString(R.string.sharemessage) + "\n\n" + activity.getPlayStoreUrl(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=" + activity.getPackageName(), drawerItem(activity, R.string.menu_rateus).getDataString());
        // Without a store app, Rate us opens the store's web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getPlayStoreUrl())), browser);
        // With activity checking on, only the browser resolves the web URL, so Rate us falls back
        // to it instead of the market: link.
        assertEquals(activity.getPlayStoreUrl(), drawerItem(activity, R.string.menu_rateus).getDataString());
    }

    @Test
    public void feedbackSendsTheTextByEmail() throws Exception {
        MainActivity activity = open();
        Activity screen = startScreen(drawerItem(activity, R.string.menu_feedback));
        ViewGroup layout = (ViewGroup) content(screen);
        ((EditText) layout.getChildAt(0)).setText("Nice app");
        tap(layout.getChildAt(1));
        // The started intent is the chooser, and the e-mail intent rides in its EXTRA_INTENT.
        Intent email = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + screen.getString(R.string.feedback_email), email.getDataString());
        assertEquals("Nice app", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
