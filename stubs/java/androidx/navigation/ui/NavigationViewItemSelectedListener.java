// Stand-in for AndroidX Navigation UI's drawer item listener: an item naming a destination of
// the graph is handled and closes the drawer.
package androidx.navigation.ui;

import android.view.MenuItem;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import com.google.android.material.navigation.NavigationView;

public final class NavigationViewItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    private final NavController navController;
    private final NavigationView navigationView;

    public NavigationViewItemSelectedListener(NavController navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        for (NavDestination node : navController.graph) {
            if (node.id == item.getItemId()) {
                if (navigationView.getParent() instanceof DrawerLayout) {
                    ((DrawerLayout) navigationView.getParent()).closeDrawer(GravityCompat.START);
                }
                // Handled without navigating; AndroidX navigates to the item's destination before
                // closing the drawer.
                return true;
            }
        }
        return false;
    }
}
