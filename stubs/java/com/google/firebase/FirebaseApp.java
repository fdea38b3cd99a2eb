// Stand-in for Firebase's FirebaseApp: the default app of the running application, with its
// components.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import com.google.firebase.components.ComponentRuntime;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseApp {
    private static final Map<Context, FirebaseApp> APPS = new WeakHashMap<>();

    /** The app's components. */
    public final ComponentRuntime componentRuntime;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
        componentRuntime = new ComponentRuntime(context);
    }

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        // Made on demand, whereas Firebase throws IllegalStateException when the default app was
        // never initialised.
        return APPS.computeIfAbsent(ActivityThread.currentApplication(), FirebaseApp::new);
    }

    /** Checks that the app belongs to a running application. */
    public void checkNotDeleted() {
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
    }
}
