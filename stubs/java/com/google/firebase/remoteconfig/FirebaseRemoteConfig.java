// Stand-in for Firebase Remote Config. There is no config server: the values are the defaults
// loaded from res/xml/remote_config_defaults.xml, and a fetch activates them as they are.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FirebaseRemoteConfig {
    /** The executor that config work runs on. */
    public final Executor executor = Runnable::run;
    FirebaseRemoteConfigSettings settings;
    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Loads the defaults file: entries of a key and a value. */
    public void setDefaults() {
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    values.put(key, parser.getText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Unreadable remote config defaults", e);
        }
    }

    /** Fetches and activates the values: a task that is already complete. */
    public Task fetchAndActivate() {
        return new Task(null);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, counts; Remote Config also reads 1, t, yes, y and on as true.
        return Boolean.parseBoolean(values.get(key));
    }

    public long getLong(String key) {
        // A non-numeric value throws NumberFormatException here; Remote Config logs it and returns
        // 0.
        return values.containsKey(key) ? Long.parseLong(values.get(key).trim()) : 0L;
    }

    public String getString(String key) {
        return values.getOrDefault(key, "");
    }
}
