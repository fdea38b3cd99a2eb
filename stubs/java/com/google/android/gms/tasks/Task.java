// Stand-in for Google Play services' Task: a finished piece of work, failed when it holds an
// exception.
package com.google.android.gms.tasks;

import android.app.Activity;

public final class Task {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    /** Reports the completion to the listener on the activity's main thread. */
    public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        // Runs inline when called on the main thread; Play services posts it instead.
        activity.runOnUiThread(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
