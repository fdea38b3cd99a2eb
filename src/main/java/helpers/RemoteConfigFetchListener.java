/*
 * Receives the outcome of the remote config fetch and hands control back to the activity: a
 * success applies the fetched values, and a failure is logged with the task's exception.
 */
package helpers;

import com.belriza.englishtomaithilitranslator.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Applies the remote config once its fetch succeeds, and logs a failed fetch.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener {
    private final MainActivity activity;

    public RemoteConfigFetchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        // On failure nothing is applied, so the activity keeps whatever values it already held.
        if (task.isSuccessful()) {
            activity.applyRemoteConfig();
        } else {
            activity.logFirebaseException("fetchAndSetRemoteConfig_onComplete_Ex", task.getException());
        }
    }
}
