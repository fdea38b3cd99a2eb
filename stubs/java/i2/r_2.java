// Stand-in for the Facebook SDK's app events logger: logs each event.
package i2;

import android.os.Bundle;
import android.util.Log;

public final class r_2 {
    public void d(String eventName, Bundle parameters) {
        Log.i("AppEvents", eventName + (parameters == null ? "" : " " + parameters));
    }
}
