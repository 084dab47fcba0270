// Stand-in for Audience Network's InterstitialAd: loads a blank ad, show() reports display then dismissal.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements Ad {
    private final String placementId;
    private LoadAdConfig<InterstitialAdListener> config = new LoadAdConfig<>();
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return config;
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        this.config = config;
        loadAd();
    }

    public void loadAd() {
        loaded = false;
        config.load(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        InterstitialAdListener listener = config.listener;
        if (listener != null) {
            Handler main = new Handler(Looper.getMainLooper());
            // No screen is shown: displayed and dismissed are posted back to back, whereas
            // Audience Network reports dismissal only once the user closes the ad.
            main.post(() -> listener.onInterstitialDisplayed(this));
            main.post(() -> listener.onInterstitialDismissed(this));
        }
    }
}
