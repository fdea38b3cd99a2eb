// Stand-in for a Firebase Analytics event: logs its name and parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class LogEventCall implements Runnable {
    private final String name;
    private final Bundle params;

    public LogEventCall(AnalyticsClient client, String origin, String name, Bundle params, boolean fromUser) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", "Logging event: " + name + (params == null ? "" : " " + params));
    }
}
