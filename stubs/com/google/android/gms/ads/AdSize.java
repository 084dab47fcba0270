// Stand-in for the Google Mobile Ads AdSize: a banner size in dp. q is INVALID (0x0), still under its generated
// name; d is an SDK-internal flag with no public name.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize q = new AdSize(0, 0);

    final int width;
    final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
