/*
 * Facebook ad listener that reacts only to errors, by loading a Google banner into the same layout
 * through AdManager.loadBannerAd; the other callbacks are left empty.
 */
package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class BannerErrorListener implements AdListener {
    public final Activity activity;
    public final RelativeLayout bannerLayout;

    public BannerErrorListener(Activity activity, RelativeLayout bannerLayout) {
        this.activity = activity;
        this.bannerLayout = bannerLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError){
        // Every error adds one more AdView to bannerLayout; this listener removes nothing from it
        // first.
        AdManager.loadBannerAd(activity, bannerLayout);
    }

    @Override
    public void onLoggingImpression(Ad ad){}

    @Override
    public void onAdClicked(Ad ad){}

    @Override
    public void onAdLoaded(Ad ad){}
}
