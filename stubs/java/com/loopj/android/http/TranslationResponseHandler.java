// Stand-in for the translation response handler over android-async-http: a 200 answer's JSON
// first array holds one entry per sentence, whose first string is its translation.
package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.HttpResponseException;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;

public abstract class TranslationResponseHandler extends AsyncHttpResponseHandler {
    /** The sentences' translations, joined. */
    public abstract void onSuccessJson(StringBuilder translatedText);

    public abstract void onFailureJson(int statusCode, Throwable throwable, StringBuilder errorResponse);

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        StringBuilder text = text(body);
        if (statusCode != 200) {
            onFailureJson(statusCode, new HttpResponseException(statusCode, "Unexpected status"), text);
            return;
        }
        StringBuilder translated = new StringBuilder();
        try {
            JSONArray sentences = new JSONArray(text.toString()).getJSONArray(0);
            for (int i = 0; i < sentences.length(); i++) {
                translated.append(sentences.getJSONArray(i).getString(0));
            }
        } catch (JSONException e) {
            onFailureJson(statusCode, e, text);
            return;
        }
        onSuccessJson(translated);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        onFailureJson(statusCode, error, text(body));
    }

    private static StringBuilder text(byte[] body) {
        return new StringBuilder(body == null ? "" : new String(body, StandardCharsets.UTF_8));
    }
}
