// Stand-in for Firebase's component runtime: the app's components by class.
package g7;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {
    private final Map<Class<?>, Object> components = new HashMap<>();

    ComponentRuntime(Context context) {
        components.put(u8.r_2.class, new u8.r_2(context));
    }

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
