// Stand-in for AndroidX Navigation's NavGraph iterator: its direct children.
package androidx.navigation;

import java.util.Iterator;

public final class l_2$a implements Iterator<k_2> {
    private final Iterator<k_2> nodes;

    public l_2$a(l_2 graph) {
        nodes = graph.nodes.iterator();
    }

    @Override
    public boolean hasNext() {
        return nodes.hasNext();
    }

    @Override
    public k_2 next() {
        return nodes.next();
    }
}
