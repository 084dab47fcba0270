// Stand-in for the wrapper that hands a loaded native ad to the app's listener.
package d5;

import com.google.android.gms.ads.nativead.NativeAd;

public final class v30 {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public v30(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
