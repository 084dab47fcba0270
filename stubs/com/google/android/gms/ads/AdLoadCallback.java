// Stand-in for the Google Mobile Ads AdLoadCallback, base of the full-screen ad load callbacks
// (InterstitialAdLoadCallback, AppOpenAd.AppOpenAdLoadCallback). onAdLoaded takes an Object, as the app's
// overrides do.
package com.google.android.gms.ads;

/**
 * Both methods are abstract here, where the SDK gives them empty default bodies.
 */
public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
