// Stand-in for AndroidX Navigation's NavDestination.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import java.util.ArrayDeque;

public class NavDestination {
    /** A destination matched by a deep link, with its arguments. */
    public static final class DeepLinkMatch {
        public final NavDestination destination;
        public final Bundle matchingArgs;

        public DeepLinkMatch(NavDestination destination, Bundle matchingArgs) {
            this.destination = destination;
            this.matchingArgs = matchingArgs;
        }
    }

    public final int id;
    public NavGraph parent;

    NavDestination(int id) {
        this.id = id;
    }

    /** The ids from the root graph down to this destination. */
    public int[] buildDeepLinkIds() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (NavDestination node = this; node != null; node = node.parent) {
            // Keeps a graph's start destination too; AndroidX leaves it out.
            ids.push(node.id);
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The resource name of the id, or the number when it names no resource. */
    public static String getDisplayName(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** The destination's arguments: a copy of the given ones. */
    public Bundle addInDefaultArgs(Bundle arguments) {
        // Null gives an empty Bundle; AndroidX returns null without arguments or defaults.
        return arguments == null ? new Bundle() : new Bundle(arguments);
    }
}
