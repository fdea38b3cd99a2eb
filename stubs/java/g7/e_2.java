// Stand-in for Firebase's FirebaseApp: the default app of the running application, with its
// components.
package g7;

import android.app.ActivityThread;
import android.content.Context;
import java.util.Map;
import java.util.WeakHashMap;

public final class e_2 {
    private static final Map<Context, e_2> APPS = new WeakHashMap<>();

    /** The app's components. */
    public final ComponentRuntime d;
    private final Context context;

    private e_2(Context context) {
        this.context = context;
        d = new ComponentRuntime(context);
    }

    /** The default app. */
    public static synchronized e_2 b() {
        return APPS.computeIfAbsent(ActivityThread.currentApplication(), e_2::new);
    }

    /** Checks that the app belongs to a running application. */
    public void a() {
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
    }
}
