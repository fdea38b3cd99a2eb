/*
 * Runs a single insert into the activity's history database, reading the activity's input and
 * output text when run executes rather than when the task is built.
 */
package helpers;

import com.belriza.englishtomaithilitranslator.MainActivity;

/**
 * Saves the activity's current input and output as a pair in its history database.
 */
public final class FavoriteInsertTask implements Runnable {
    private final MainActivity activity;

    public FavoriteInsertTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.historyDatabase.addFavorite(activity.inputText, activity.outputText);
    }
}
