// Stand-in for AndroidX Navigation UI's AppBarConfiguration.
package androidx.navigation.ui;

import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import java.util.Set;

public final class AppBarConfiguration {
    /** The top-level destination ids. */
    public final Set<Integer> topLevelDestinations;
    /** The drawer that the home button opens on a top-level destination. */
    public final Openable openableLayout;

    public AppBarConfiguration(Set<Integer> topLevelDestinationIds, DrawerLayout drawerLayout) {
        topLevelDestinations = topLevelDestinationIds;
        openableLayout = drawerLayout;
    }
}
