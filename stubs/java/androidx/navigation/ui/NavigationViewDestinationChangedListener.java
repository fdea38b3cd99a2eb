// Stand-in for AndroidX Navigation UI's drawer destination listener: checks the item of the
// current destination.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import com.google.android.material.navigation.NavigationView;
import java.lang.ref.WeakReference;

public final class NavigationViewDestinationChangedListener implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationView> navigationView;

    public NavigationViewDestinationChangedListener(WeakReference<NavigationView> navigationView, NavController navController) {
        this.navigationView = navigationView;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationView view = navigationView.get();
        if (view == null) {
            // Returns but stays registered; AndroidX removes the listener once the view is gone.
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(menu.getItem(i).getItemId() == destination.id);
        }
    }
}
