// Stand-in for AndroidX Navigation's NavDeepLinkRequest.
package androidx.navigation;

import android.content.Intent;

public final class j_2 {
    final Intent intent;

    public j_2(Intent intent) {
        this.intent = intent;
    }
}
