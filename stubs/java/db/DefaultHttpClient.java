// Stand-in for HttpClient's DefaultHttpClient: a view of the served client.
package db;

import cz.msebera.android.httpclient.client.HttpClient;

public final class DefaultHttpClient {
    private final HttpClient client;

    public DefaultHttpClient(HttpClient client) {
        this.client = client;
    }

    /** The client's parameters. */
    public d_2 O() {
        return new d_2(client.getParams());
    }
}
