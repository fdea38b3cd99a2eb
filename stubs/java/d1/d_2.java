// Stand-in for AndroidX Navigation UI's drawer item listener: an item naming a destination of
// the graph is handled and closes the drawer.
package d1;

import android.view.MenuItem;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.l_2$a;
import com.google.android.material.navigation.NavigationView;

public final class d_2 implements NavigationView.OnNavigationItemSelectedListener {
    private final NavController navController;
    private final NavigationView navigationView;

    public d_2(NavController navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        for (l_2$a nodes = new l_2$a(navController.d); nodes.hasNext(); ) {
            if (nodes.next().q == item.getItemId()) {
                if (navigationView.getParent() instanceof DrawerLayout) {
                    ((DrawerLayout) navigationView.getParent()).closeDrawer(GravityCompat.START);
                }
                return true;
            }
        }
        return false;
    }
}
