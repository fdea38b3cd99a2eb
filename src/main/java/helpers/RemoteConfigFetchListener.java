package helpers;

import c6.OnCompleteListener;
import c6.Task;

import com.belriza.englishtomaithilitranslator.MainActivity;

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
        if (task.isSuccessful()) {
            activity.applyRemoteConfig();
        } else {
            activity.logFirebaseException("fetchAndSetRemoteConfig_onComplete_Ex", task.getException());
        }
    }
}
