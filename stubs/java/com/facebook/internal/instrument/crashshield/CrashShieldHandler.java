// Stand-in for the Facebook SDK's crash shield: an object whose call crashed is shut off.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    private static final Set<Object> CRASHED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    /** Records that a call of the object threw. */
    public static void handleThrowable(Throwable error, Object object) {
        CRASHED.add(object);
    }

    /** Whether the object is shut off. */
    public static boolean isObjectCrashing(Object object) {
        return CRASHED.contains(object);
    }
}
