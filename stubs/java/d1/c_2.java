// Stand-in for AndroidX Navigation UI's AppBarConfiguration.
package d1;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.customview.widget.Openable;
import java.util.Set;

public final class c_2 {
    /** The top-level destination ids. */
    public final Set<Integer> a;
    /** The drawer that the home button opens on a top-level destination. */
    public final Openable b;

    public c_2(Set<Integer> topLevelDestinationIds, DrawerLayout drawerLayout) {
        a = topLevelDestinationIds;
        b = drawerLayout;
    }
}
