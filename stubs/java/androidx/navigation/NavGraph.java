// Stand-in for AndroidX Navigation's NavGraph.
package androidx.navigation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavGraph extends NavDestination implements Iterable<NavDestination> {
    /** The start destination's id. */
    public int startDestinationId;
    final List<NavDestination> nodes = new ArrayList<>();

    NavGraph(int id) {
        super(id);
    }

    void add(NavDestination node) {
        node.parent = this;
        nodes.add(node);
    }

    /** Its direct children. */
    @Override
    public Iterator<NavDestination> iterator() {
        return nodes.iterator();
    }

    /** The child that a deep-link intent's ids end at, with the intent's extras, or null. */
    public DeepLinkMatch matchDeepLink(NavDeepLinkRequest request) {
        // Reads the intent's deep-link ids, unlike AndroidX, which matches the request's URI,
        // action and MIME type.
        int[] ids = request.intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
        for (NavDestination node : nodes) {
            if (ids != null && ids.length > 0 && node.id == ids[ids.length - 1]) {
                return new DeepLinkMatch(node, request.intent.getBundleExtra("android-support-nav:controller:deepLinkExtras"));
            }
        }
        return null;
    }
}
