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
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public final Context context;
    public final Activity activity;
    public final NavGraph graph;
    private final ArrayDeque<NavDestination> backStack = new ArrayDeque<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();

    NavController(Activity activity) {
        context = activity;
        this.activity = activity;
        // Builds a fixed one-destination graph rather than one from a navigation resource; a
        // missing nav_home resource gives id 0.
        NavDestination home = new NavDestination(activity.getResources().getIdentifier("nav_home", "id", activity.getPackageName()));
        graph = new NavGraph(0);
        graph.add(home);
        graph.startDestinationId = home.id;
        backStack.push(home);
    }

    /** Adds the listener and tells it the current destination. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        listener.onDestinationChanged(this, getCurrentDestination(), null);
    }

    /** The current destination. */
    public NavDestination getCurrentDestination() {
        return backStack.peek();
    }

    /** The number of destinations on the back stack. */
    public int getDestinationCountOnBackStack() {
        return backStack.size();
    }

    /** Pops the current destination; false when it is the last one. */
    public boolean popBackStack() {
        if (backStack.size() < 2) {
            return false;
        }
        backStack.pop();
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, getCurrentDestination(), null);
        }
        return true;
    }
}
