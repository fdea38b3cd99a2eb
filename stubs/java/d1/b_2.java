// Stand-in for AndroidX Navigation UI's action bar listener: on each destination it sets the
// bar's title and shows its home button, a menu button on a top-level destination.
package d1;

import android.app.ActionBar;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.k_2;
import androidx.appcompat.app.AppCompatActivity;

public final class b_2 implements NavController.OnDestinationChangedListener {
    private final AppCompatActivity activity;
    private final c_2 configuration;

    public b_2(AppCompatActivity activity, c_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, k_2 destination, Bundle arguments) {
        ActionBar bar = activity.getActionBar();
        bar.setTitle(k_2.j(activity, destination.q));
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeAsUpIndicator(configuration.a.contains(destination.q) ? android.R.drawable.ic_menu_sort_by_size : 0);
    }
}
