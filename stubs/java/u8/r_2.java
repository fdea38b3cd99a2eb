// Stand-in for Firebase Remote Config's component: holds the default remote config.
package u8;

import android.content.Context;

public final class r_2 {
    private final i_2 config;

    public r_2(Context context) {
        config = new i_2(context);
    }

    public i_2 c() {
        return config;
    }
}
