// Stand-in for Audience Network's load configs and their builders: one per ad, holding its listener.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdConfig<L extends AdListener> {
    L listener;

    LoadAdConfig() {
    }

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    // Posts the result, so a listener attached right after the load call still hears it.
    void load(Ad ad, String placementId, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onError(ad, new AdError("No placement id"));
                }
            } else {
                // Any non-empty placement id loads here; the real SDK asks its servers and can
                // fail with no ad to serve.
                onLoaded.run();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
