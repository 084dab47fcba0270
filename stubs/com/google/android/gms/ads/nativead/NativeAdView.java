// Stand-in for the Google Mobile Ads NativeAdView: holds the asset views and the ad shown in them.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private MediaView media;
    private View headline, body, callToAction, icon, price, starRating, store, advertiser;
    private NativeAd ad;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
        media = view;
    }

    public void setHeadlineView(View view) {
        headline = view;
    }

    public void setBodyView(View view) {
        body = view;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }

    public void setIconView(View view) {
        icon = view;
    }

    public void setPriceView(View view) {
        price = view;
    }

    public void setStarRatingView(View view) {
        starRating = view;
    }

    public void setStoreView(View view) {
        store = view;
    }

    public void setAdvertiserView(View view) {
        advertiser = view;
    }

    public View getHeadlineView() {
        return headline;
    }

    public View getBodyView() {
        return body;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public View getIconView() {
        return icon;
    }

    public View getPriceView() {
        return price;
    }

    public View getStarRatingView() {
        return starRating;
    }

    public View getStoreView() {
        return store;
    }

    public View getAdvertiserView() {
        return advertiser;
    }

    public void setNativeAd(NativeAd ad) {
        // Only stores the ad; the Google Mobile Ads NativeAdView also registers the ad with the
        // asset views set above for impression and click tracking, which nothing here does.
        this.ad = ad;
    }
}
