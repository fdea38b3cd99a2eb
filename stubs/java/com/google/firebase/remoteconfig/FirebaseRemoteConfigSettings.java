// Stand-in for Firebase Remote Config's settings and their builder; the defaults are kept.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static final class Builder {
    }
}
