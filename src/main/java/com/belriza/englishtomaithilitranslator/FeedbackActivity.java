/*
 * Builds its screen in code as a vertical layout with a text box above a Send button. Tapping Send
 * composes an e-mail intent from the box and lets the user choose the app that sends it.
 */
package com.belriza.englishtomaithilitranslator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A feedback box whose Send button hands the text to an e-mail app.
 */
public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText feedback = new EditText(this);
        feedback.setHint(R.string.feedback_hint);
        Button send = new Button(this);
        send.setText(R.string.feedback_send);
        send.setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI is answered only by apps that handle e-mail
            // addresses; both the address and the subject come from string resources.
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The box is read when Send is tapped, so the last text typed is what goes out.
            email.putExtra(Intent.EXTRA_TEXT, feedback.getText().toString());
            startActivity(Intent.createChooser(email, null));
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(feedback);
        layout.addView(send);
        setContentView(layout);
    }
}
