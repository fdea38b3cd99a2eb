// Stand-in for AppCompat's AppCompatDelegate: hands the toolbar to the framework activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

public final class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Sets the toolbar as the activity's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
