// Stand-in for Audience Network's banner AdView: loads a blank banner that takes its size's height.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize size;
    private LoadAdConfig<AdListener> config = new LoadAdConfig<>();

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        this.config = config;
        loadAd();
    }

    public void loadAd() {
        config.load(this, placementId, () -> {
            // Only reserves height (50 dp at density 2 is 100 px); the real banner shows fetched
            // ads.
            setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
            requestLayout();
        });
    }
}
