// Stand-in for Firebase Analytics: events go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import com.google.android.gms.internal.measurement.AnalyticsClient;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The analytics client. */
    public final AnalyticsClient client = new AnalyticsClient();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
