// Stand-in for AndroidX Navigation's Navigation: finds an activity's NavController.
package androidx.navigation;

import android.app.Activity;
import java.util.Map;
import java.util.WeakHashMap;

public final class Navigation {
    private static final Map<Activity, NavController> CONTROLLERS = new WeakHashMap<>();

    private Navigation() {
    }

    /** The activity's NavController, made on first use. */
    public static synchronized NavController findNavController(Activity activity) {
        return CONTROLLERS.computeIfAbsent(activity, NavController::new);
    }
}
