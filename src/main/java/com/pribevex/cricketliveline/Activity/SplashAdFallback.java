package com.pribevex.cricketliveline.Activity;

import k.c_2;

import x3.e_2;

// Reloads the AdMob interstitial after the current one was dismissed or failed to show.
public final class SplashAdFallback extends c_2 {
    public final Splash_Activity activity;

    public SplashAdFallback(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Only this path resets adNetwork. The reload uses admobListener, whose navigationStarted
        // guard keeps it from navigating again.
        Splash_Activity.adNetwork = "admob";

        e_2 adRequest = new e_2(new e_2.a_2());

        h4.a_2.a(activity, Splash_Activity.admobInterstitialId, adRequest,
                activity.admobListener);

    }
    @Override
    public void b(x3.a_2 adError) {
        e_2 adRequest = new e_2(new e_2.a_2());

        h4.a_2.a(activity, Splash_Activity.admobInterstitialId, adRequest,
                activity.admobListener);
    }

    @Override
    public void c() {
        // With the shared reference null, PrivacyActivity keeps polling while interstitialReady is
        // true, until the reload stores a new ad.
        Splash_Activity.admobInterstitialAd = null;
    }
}
