// Stand-in for AndroidX Navigation's NavGraph.
package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

public class l_2 extends k_2 {
    /** The start destination's id. */
    public int x;
    final List<k_2> nodes = new ArrayList<>();

    l_2(int id) {
        super(id);
    }

    void add(k_2 node) {
        node.p = this;
        nodes.add(node);
    }

    /** The child that a deep-link intent's ids end at, with the intent's extras, or null. */
    public a_2 k(j_2 request) {
        int[] ids = request.intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
        for (k_2 node : nodes) {
            if (ids != null && ids.length > 0 && node.q == ids[ids.length - 1]) {
                return new a_2(node, request.intent.getBundleExtra("android-support-nav:controller:deepLinkExtras"));
            }
        }
        return null;
    }
}
