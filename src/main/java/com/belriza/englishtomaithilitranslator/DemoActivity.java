/*
 * Builds its whole screen in code: a single TextView filled from the demo_text string resource,
 * with no layout file and no other views.
 */
package com.belriza.englishtomaithilitranslator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Tells how to use the translation screen.
 */
public class DemoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.demo_text);
        setContentView(text);
    }
}
