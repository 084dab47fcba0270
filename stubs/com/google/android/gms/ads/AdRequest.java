// Stand-in for the Google Mobile Ads AdRequest and its builder: this app sets no targeting, so it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
