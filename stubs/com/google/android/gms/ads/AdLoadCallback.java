// Stand-in for the Google Mobile Ads AdLoadCallback, base of the full-screen ad load callbacks
// (InterstitialAdLoadCallback, AppOpenAd.AppOpenAdLoadCallback). g(ad) is onAdLoaded, still under its generated
// name and taking an Object, as the app's overrides do.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public abstract void g(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
