// Stand-in for AppCompat's AppCompatActivity: a framework Activity whose toolbar is its action bar.
package f;

import android.app.Activity;
import android.view.MenuItem;

public class h_2 extends Activity {
    /** The delegate that sets a toolbar as the action bar. */
    public AppCompatDelegate q() {
        return new AppCompatDelegate(this);
    }

    /** The action bar. */
    public ActionBar r() {
        return new ActionBar(getActionBar());
    }

    /** Up navigation: to the parent activity, false when there is none. */
    public boolean s() {
        return onNavigateUp();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The bar's home button runs up navigation, as in AppCompat.
        if (item.getItemId() == android.R.id.home) {
            return s();
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
