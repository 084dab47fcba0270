// Stand-in for the Google Mobile Ads NativeAd and its OnNativeAdLoadedListener. Its members are still under their
// generated names: a() is destroy, b() getBody, c() getCallToAction, d() getHeadline, e() getStarRating.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
