/*
 * Full-screen callback attached to each loaded AdMob interstitial in Splash_Activity. Two of its
 * overrides load a new interstitial through the splash's admobListener. Because of this, each
 * result reaches the same callback, which only stores the ad once navigationStarted is set.
 */
package com.pribevex.cricketliveline.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// Reloads the AdMob interstitial after the current one was dismissed or failed to show.
public final class SplashAdFallback extends FullScreenContentCallback {
    public final Splash_Activity activity;

    public SplashAdFallback(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // adNetwork is set back to "admob", so later checks look for this network's ad, even if a
        // Facebook load changed the value.
        Splash_Activity.adNetwork = "admob";

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        InterstitialAd.load(activity, Splash_Activity.admobInterstitialId, adRequest,
                activity.admobListener);

    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        InterstitialAd.load(activity, Splash_Activity.admobInterstitialId, adRequest,
                activity.admobListener);
    }

    @Override
    public void c() {
        // Clearing the static reference makes PrivacyActivity treat AdMob as not ready until the
        // reload stores a new ad.
        Splash_Activity.admobInterstitialAd = null;
    }
}
