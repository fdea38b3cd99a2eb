// Stand-in for AppCompat's AppCompatActivity: a framework Activity whose toolbar is its action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;

public class AppCompatActivity extends Activity {
    /** The delegate that sets a toolbar as the action bar. */
    public AppCompatDelegate getDelegate() {
        // A new delegate on each call, unlike AppCompat, which keeps one per activity.
        return new AppCompatDelegate(this);
    }

    /** The action bar. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    /** Up navigation: to the parent activity, false when there is none. */
    public boolean onSupportNavigateUp() {
        return onNavigateUp();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The bar's home button runs up navigation, as in AppCompat.
        if (item.getItemId() == android.R.id.home) {
            return onSupportNavigateUp();
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
