// Our own shared base (no such class in the SDK) of the Google full-screen ad stand-ins (InterstitialAd, AppOpenAd):
// load by unit id, show once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected static void load(FullScreenAd ad, String unitId, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback listener = callback;
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null || shown) {
            if (listener != null) {
                main.post(() -> listener.onAdFailedToShowFullScreenContent(new AdError(shown ? "The ad was already shown" : "No activity to show in")));
            }
            return;
        }
        shown = true;
        if (listener != null) {
            // Showing and dismissal are posted back to back with no screen drawn; the SDK reports
            // dismissal only when the user closes the ad.
            main.post(listener::c);
            main.post(listener::a);
        }
    }
}
