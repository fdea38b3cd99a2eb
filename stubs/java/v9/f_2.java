// Stand-in for a rate-this-app library: counts launches, keeps the install date, and asks for a
// rating once enough days or launches have passed.
package v9;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class f_2 {
    /** The settings b uses. */
    public static a_2 e = new a_2(7, 10);
    private static final String PREFS = "rate_this_app";
    private static final String INSTALL_DATE = "install_date";
    private static final String LAUNCHES = "launch_times";
    private static final String OPT_OUT = "opt_out";

    private f_2() {
    }

    /** Counts a launch; the first one keeps the install date. */
    public static void a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(INSTALL_DATE)) {
            editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    /** Shows the dialog once e's days or launches are reached, unless it was answered yes or no. */
    public static void b(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long days = (System.currentTimeMillis() - prefs.getLong(INSTALL_DATE, System.currentTimeMillis())) / 86400000L;
        if (prefs.getBoolean(OPT_OUT, false) || (days < e.days && prefs.getInt(LAUNCHES, 0) < e.launches)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(e.c)
                .setMessage(e.d)
                .setPositiveButton(e.e, (dialog, which) -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                    prefs.edit().putBoolean(OPT_OUT, true).apply();
                })
                .setNegativeButton(e.f, (dialog, which) -> prefs.edit().putBoolean(OPT_OUT, true).apply())
                // Later: the count of days and launches starts again.
                .setNeutralButton(e.g, (dialog, which) -> prefs.edit()
                        .putLong(INSTALL_DATE, System.currentTimeMillis()).putInt(LAUNCHES, 0).apply())
                .show();
    }

    /** When to ask, and the string ids of the title, message, yes, no and cancel. */
    public static final class a_2 {
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        private final int days;
        private final int launches;

        public a_2(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }
}
