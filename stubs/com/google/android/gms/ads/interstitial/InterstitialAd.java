// Stand-in for the Google Mobile Ads InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Context and request are ignored; only the unit id decides success or failure.
        load(new InterstitialAd(), unitId, callback);
    }
}
