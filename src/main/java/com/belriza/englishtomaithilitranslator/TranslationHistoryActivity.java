/*
 * Reads every saved pair from the shared history database once, when the screen is created, and
 * shows each pair as one plain list row; the list is not refreshed while the screen stays open.
 */
package com.belriza.englishtomaithilitranslator;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

/**
 * Lists the saved translation pairs, newest first.
 */
public class TranslationHistoryActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                TranslationHistoryDatabase.getInstance(this).getFavorites()));
    }
}
