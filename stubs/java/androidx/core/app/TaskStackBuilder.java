// Stand-in for AndroidX Core's TaskStackBuilder.
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.ArrayList;

public final class TaskStackBuilder {
    public final ArrayList<Intent> mIntents = new ArrayList<>();
    public final Context mSourceContext;

    public TaskStackBuilder(Context context) {
        mSourceContext = context;
    }

    /** Adds the manifest's parent activities of the component, root first, before it. */
    public void addParentStack(ComponentName component) {
        int at = mIntents.size();
        try {
            String parent;
            while ((parent = mSourceContext.getPackageManager().getActivityInfo(component, 0).parentActivityName) != null) {
                component = new ComponentName(component.getPackageName(), parent);
                mIntents.add(at, new Intent().setComponent(component));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Starts the stack as a new task. */
    public void startActivities() {
        Intent[] intents = mIntents.toArray(new Intent[0]);
        // An empty stack ends in ArrayIndexOutOfBoundsException here; AndroidX throws
        // IllegalStateException instead.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        mSourceContext.startActivities(intents);
    }
}
