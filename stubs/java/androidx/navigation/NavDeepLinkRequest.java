// Stand-in for AndroidX Navigation's NavDeepLinkRequest.
package androidx.navigation;

import android.content.Intent;

public final class NavDeepLinkRequest {
    final Intent intent;

    public NavDeepLinkRequest(Intent intent) {
        this.intent = intent;
    }
}
