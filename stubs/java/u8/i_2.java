// Stand-in for Firebase Remote Config. There is no config server: the values are the defaults
// loaded from res/xml/remote_config_defaults.xml, and a fetch activates them as they are.
package u8;

import android.content.Context;
import android.content.res.XmlResourceParser;
import c6.Task;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class i_2 {
    /** The executor that config work runs on. */
    public final Executor c = Runnable::run;
    n_2 settings;
    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    i_2(Context context) {
        this.context = context;
    }

    /** Loads the defaults file: entries of a key and a value. */
    public void f() {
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
    public Task a() {
        return new Task(null);
    }

    public boolean b(String key) {
        return Boolean.parseBoolean(values.get(key));
    }

    public long c(String key) {
        return values.containsKey(key) ? Long.parseLong(values.get(key).trim()) : 0L;
    }

    public String d(String key) {
        return values.getOrDefault(key, "");
    }
}
