// Stand-in for the Facebook SDK's AppEventsLogger: events go to the log.
package i2;

import android.content.Context;

public final class o {
    public final r_2 a = new r_2();

    public o(Context context) {
    }
}
