// Stand-in for the Firebase Analytics client: runs each event it is given.
package com.google.android.gms.internal.measurement;

public final class AnalyticsClient {
    public void execute(Runnable event) {
        event.run();
    }
}
