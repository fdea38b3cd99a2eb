// Stand-in for AndroidX Navigation's Navigation: finds an activity's NavController.
package androidx.navigation;

import android.app.Activity;
import java.util.Map;
import java.util.WeakHashMap;

public final class s_2 {
    private static final Map<Activity, NavController> CONTROLLERS = new WeakHashMap<>();

    private s_2() {
    }

    /** The activity's NavController, made on first use. */
    public static synchronized NavController a(Activity activity) {
        return CONTROLLERS.computeIfAbsent(activity, NavController::new);
    }
}
