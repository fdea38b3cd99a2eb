// Stand-in for a Firebase Analytics event: logs its name and parameters.
package t5;

import android.os.Bundle;
import android.util.Log;

public final class b2_2 implements Runnable {
    private final String name;
    private final Bundle params;

    public b2_2(o2_2 client, String origin, String name, Bundle params, boolean fromUser) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", "Logging event: " + name + (params == null ? "" : " " + params));
    }
}
