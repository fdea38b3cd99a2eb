// Stand-in for HttpClient's HttpParams: hands on to the served client's parameters.
package db;

import cz.msebera.android.httpclient.conn.params.ConnManagerParams;
import cz.msebera.android.httpclient.params.HttpParams;

public final class d_2 {
    private final HttpParams params;

    d_2(HttpParams params) {
        this.params = params;
    }

    /** Sets how long, in ms, to wait for a connection from the connection manager. */
    public void d(long timeout) {
        ConnManagerParams.setTimeout(params, timeout);
    }

    public void f(int value, String name) {
        params.setIntParameter(name, value);
    }
}
