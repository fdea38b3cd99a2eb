// Stand-in for the RateThisApp library: counts launches, keeps the install date, and asks for a
// rating once enough days or launches have passed.
package com.kobakei.ratethisapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateThisApp {
    /** The settings showRateDialogIfNeeded uses. */
    public static Config sConfig = new Config(7, 10);
    private static final String PREFS = "rate_this_app";
    private static final String INSTALL_DATE = "install_date";
    private static final String LAUNCHES = "launch_times";
    private static final String OPT_OUT = "opt_out";

    private RateThisApp() {
    }

    /** Counts a launch; the first one keeps the install date. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(INSTALL_DATE)) {
            editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    /** Shows the dialog once the configured days or launches are reached, unless it was answered yes or no. */
    public static void showRateDialogIfNeeded(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long days = (System.currentTimeMillis() - prefs.getLong(INSTALL_DATE, System.currentTimeMillis())) / 86400000L;
        if (prefs.getBoolean(OPT_OUT, false) || (days < sConfig.days && prefs.getInt(LAUNCHES, 0) < sConfig.launches)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(sConfig.mTitleId)
                .setMessage(sConfig.mMessageId)
                .setPositiveButton(sConfig.mYesButtonId, (dialog, which) -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                    prefs.edit().putBoolean(OPT_OUT, true).apply();
                })
                .setNegativeButton(sConfig.mNoButtonId, (dialog, which) -> prefs.edit().putBoolean(OPT_OUT, true).apply())
                // Later: the count of days and launches starts again.
                .setNeutralButton(sConfig.mCancelButton, (dialog, which) -> prefs.edit()
                        .putLong(INSTALL_DATE, System.currentTimeMillis()).putInt(LAUNCHES, 0).apply())
                .show();
    }

    /** When to ask, and the string ids of the title, message, yes, no and cancel. */
    public static final class Config {
        public int mTitleId;
        public int mMessageId;
        public int mYesButtonId;
        public int mNoButtonId;
        public int mCancelButton;
        private final int days;
        private final int launches;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }
}
