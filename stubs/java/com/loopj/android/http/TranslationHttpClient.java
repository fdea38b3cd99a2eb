// Stand-in for android-async-http's AsyncHttpClient, with its timeouts and HTTP client open to
// the caller: hands on to the served one. The system property translation.server (for example
// http://127.0.0.1:8089) replaces the scheme, host and port of each URL.
package com.loopj.android.http;

import android.content.Context;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import java.net.URI;

public final class TranslationHttpClient {
    private final AsyncHttpClient client = new AsyncHttpClient();
    /** The HTTP client that does the requests. */
    public final DefaultHttpClient httpClient = (DefaultHttpClient) client.getHttpClient();
    /** Connect timeout in ms. */
    public int connectTimeout = AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT;
    /** Socket timeout in ms. */
    public int responseTimeout = AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT;

    /** GETs the URL; the handler hears the answer on the calling thread's looper. */
    public void get(Context context, String url, ResponseHandlerInterface handler) {
        String server = System.getProperty("translation.server");
        if (server != null) {
            URI uri = URI.create(url);
            url = server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        }
        client.get(context, url, handler);
    }
}
