// Stand-in for Firebase's component runtime: the app's components by class.
package com.google.firebase.components;

import android.content.Context;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public ComponentRuntime(Context context) {
        components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
