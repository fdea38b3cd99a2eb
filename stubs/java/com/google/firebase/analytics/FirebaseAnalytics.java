// Stand-in for Firebase Analytics: events go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import t5.o2_2;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The analytics client. */
    public final o2_2 a = new o2_2();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
