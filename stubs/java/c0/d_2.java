// Stand-in for AndroidX Core's ActivityCompat: the permission request.
package c0;

import android.app.Activity;

public final class d_2 {
    private d_2() {
    }

    /** Asks the user for the permissions; the answer goes to the activity's onRequestPermissionsResult. */
    public static void c(int requestCode, Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
