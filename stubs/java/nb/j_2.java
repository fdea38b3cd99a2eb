// Stand-in for HttpClient's Args: hands on to the served one.
package nb;

import cz.msebera.android.httpclient.util.Args;

public final class j_2 {
    private j_2() {
    }

    /** The argument; throws IllegalArgumentException when it is null. */
    public static <T> T i(T argument, String name) {
        return Args.notNull(argument, name);
    }
}
