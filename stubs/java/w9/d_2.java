// Stand-in for android-async-http's AsyncHttpClient: hands on to the served one. The system
// property translation.server (for example http://127.0.0.1:8089) replaces the scheme, host and
// port of each URL.
package w9;

import android.content.Context;
import com.loopj.android.http.AsyncHttpClient;
import db.DefaultHttpClient;
import java.net.URI;

public final class d_2 {
    private final AsyncHttpClient client = new AsyncHttpClient();
    /** The HTTP client that does the requests. */
    public final DefaultHttpClient a = new DefaultHttpClient(client.getHttpClient());
    /** Connect timeout in ms. */
    public int f = AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT;
    /** Socket timeout in ms. */
    public int g = AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT;

    /** GETs the URL; the handler hears the answer on the calling thread's looper. */
    public void b(Context context, String url, h_2 handler) {
        String server = System.getProperty("translation.server");
        if (server != null) {
            URI uri = URI.create(url);
            url = server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        }
        client.get(context, url, handler);
    }
}
