// Stand-in for the Facebook SDK's crash shield: an object whose call crashed is shut off.
package c3;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> CRASHED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    /** Records that a call of the object threw. */
    public static void a(Object object, Throwable error) {
        CRASHED.add(object);
    }

    /** Whether the object is shut off. */
    public static boolean b(Object object) {
        return CRASHED.contains(object);
    }
}
