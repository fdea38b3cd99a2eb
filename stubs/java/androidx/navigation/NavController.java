// Stand-in for AndroidX Navigation's NavController. Its graph holds the activity's one screen,
// the destination with the id nav_home, as start and current destination.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, k_2 destination, Bundle arguments);
    }

    public final Context a_5;
    public final Activity b;
    public final l_2 d;
    private final ArrayDeque<k_2> backStack = new ArrayDeque<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();

    NavController(Activity activity) {
        a_5 = activity;
        b = activity;
        k_2 home = new k_2(activity.getResources().getIdentifier("nav_home", "id", activity.getPackageName()));
        d = new l_2(0);
        d.add(home);
        d.x = home.q;
        backStack.push(home);
    }

    /** Adds the listener and tells it the current destination. */
    public void a(OnDestinationChangedListener listener) {
        listeners.add(listener);
        listener.onDestinationChanged(this, d(), null);
    }

    /** The current destination. */
    public k_2 d() {
        return backStack.peek();
    }

    /** The number of destinations on the back stack. */
    public int e() {
        return backStack.size();
    }

    /** Pops the current destination; false when it is the last one. */
    public boolean h() {
        if (backStack.size() < 2) {
            return false;
        }
        backStack.pop();
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, d(), null);
        }
        return true;
    }
}
