// Stand-in for AndroidX Navigation's NavDestination.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import java.util.ArrayDeque;

public class k_2 {
    /** A destination matched by a deep link, with its arguments. */
    public static final class a_2 {
        public final k_2 o;
        public final Bundle p;

        public a_2(k_2 destination, Bundle arguments) {
            o = destination;
            p = arguments;
        }
    }

    public final int q;
    public l_2 p;

    k_2(int id) {
        q = id;
    }

    /** The ids from the root graph down to this destination. */
    public int[] h() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (k_2 node = this; node != null; node = node.p) {
            ids.push(node.q);
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The resource name of the id, or the number when it names no resource. */
    public static String j(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** The destination's arguments: a copy of the given ones. */
    public Bundle g(Bundle arguments) {
        return arguments == null ? new Bundle() : new Bundle(arguments);
    }
}
