// Stand-in for AndroidX Navigation UI's action bar listener: on each destination it sets the
// bar's title and shows its home button, a menu button on a top-level destination.
package androidx.navigation.ui;

import android.app.ActionBar;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final AppCompatActivity activity;
    private final AppBarConfiguration configuration;

    public ActionBarOnDestinationChangedListener(AppCompatActivity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActionBar bar = activity.getActionBar();
        // Titles with the id's resource name, unlike AndroidX, which uses the destination's label.
        bar.setTitle(NavDestination.getDisplayName(activity, destination.id));
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeAsUpIndicator(configuration.topLevelDestinations.contains(destination.id) ? android.R.drawable.ic_menu_sort_by_size : 0);
    }
}
