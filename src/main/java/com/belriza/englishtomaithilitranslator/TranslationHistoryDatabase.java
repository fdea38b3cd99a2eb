/*
 * Keeps favourite translation pairs in one SQLite table named history, which is created on first
 * open, and hands out a single shared helper through getInstance. addFavorite appends a row, and
 * getFavorites reads all rows back as display strings, newest first.
 */
package com.belriza.englishtomaithilitranslator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation pairs saved with the heart, in one SQLite database per application.
 */
public final class TranslationHistoryDatabase extends SQLiteOpenHelper {
    private static TranslationHistoryDatabase instance;
    private final Context appContext;

    private TranslationHistoryDatabase(Context appContext) {
        super(appContext, "translation_history.db", null, 1);
        this.appContext = appContext;
    }

    public static synchronized TranslationHistoryDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The helper holds the application context rather than the caller's, so it keeps no
        // activity alive, and a different application context replaces the cached helper. The
        // method is synchronized so two threads cannot both build a helper.
        if (instance == null || instance.appContext != appContext) {
            instance = new TranslationHistoryDatabase(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, input TEXT NOT NULL, output TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public void addFavorite(String input, String output) {
        ContentValues values = new ContentValues();
        values.put("input", input);
        values.put("output", output);
        getWritableDatabase().insert("history", null, values);
    }

    /** Each saved pair as its input and output on two lines, newest first. */
    public List<String> getFavorites() {
        List<String> pairs = new ArrayList<>();
        // Ordering by the auto-incremented id puts later inserts first: if Book got id 1 and House
        // got id 2, the list is House, then Book. An empty table gives an empty list, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query("history", new String[]{"input", "output"},
                null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                pairs.add(cursor.getString(0) + "\n" + cursor.getString(1));
            }
        }
        return pairs;
    }
}
