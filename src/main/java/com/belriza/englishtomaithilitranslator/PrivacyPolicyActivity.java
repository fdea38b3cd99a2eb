/*
 * Builds its whole screen in code: one TextView filled from the privacy_policy_text string
 * resource, with no layout file.
 */
package com.belriza.englishtomaithilitranslator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Tells how the app treats the user's data.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy_text);
        setContentView(text);
    }
}
