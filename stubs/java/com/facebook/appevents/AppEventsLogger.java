// Stand-in for the Facebook SDK's AppEventsLogger: events go to the log.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    public final AppEventsLoggerImpl loggerImpl = new AppEventsLoggerImpl();

    public AppEventsLogger(Context context) {
    }
}
