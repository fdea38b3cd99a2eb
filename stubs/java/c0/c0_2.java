// Stand-in for AndroidX Core's TaskStackBuilder.
package c0;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.ArrayList;

public final class c0_2 {
    public final ArrayList<Intent> o = new ArrayList<>();
    public final Context p;

    public c0_2(Context context) {
        p = context;
    }

    /** Adds the manifest's parent activities of the component, root first, before it. */
    public void g(ComponentName component) {
        int at = o.size();
        try {
            String parent;
            while ((parent = p.getPackageManager().getActivityInfo(component, 0).parentActivityName) != null) {
                component = new ComponentName(component.getPackageName(), parent);
                o.add(at, new Intent().setComponent(component));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Starts the stack as a new task. */
    public void h() {
        Intent[] intents = o.toArray(new Intent[0]);
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        p.startActivities(intents);
    }
}
