// Stand-in for the Facebook SDK's app events logger: logs each event.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public final class AppEventsLoggerImpl {
    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEvents", eventName + (parameters == null ? "" : " " + parameters));
    }
}
