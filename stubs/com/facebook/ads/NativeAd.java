// Stand-in for Audience Network's NativeAd. Ads here are blank: no text, no call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class NativeAd implements Ad {
    private final String placementId;
    private LoadAdConfig<NativeAdListener> config = new LoadAdConfig<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return config;
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        this.config = config;
        config.load(this, placementId, () -> { });
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    // Click and impression tracking have nothing to report to here.
    public void registerViewForInteraction(View container, MediaView media, MediaView icon, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
