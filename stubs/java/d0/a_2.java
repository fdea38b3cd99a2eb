// Stand-in for AndroidX Core's ContextCompat: the permission check.
package d0;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    private a_2() {
    }

    /** PERMISSION_GRANTED when this process holds the permission, else PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
