// Stand-in for the Google Mobile Ads AdLoader.
package com.google.android.gms.ads;

import android.content.Context;

import e4.w2_2;

public final class AdLoader {
    private final w2_2 loader;

    public AdLoader(Context context, w2_2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
