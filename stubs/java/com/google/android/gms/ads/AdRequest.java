// Stand-in for the Google Mobile Ads SDK's AdRequest and its builder; nothing is targeted.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
