// Stand-in for the Google Mobile Ads AppOpenAd and its load callback.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
    /**
     * Context and request are ignored; any non-empty unit id loads, where the SDK can fail with no
     * ad to serve.
     */
    public static void load(Context context, String unitId, AdRequest request, AppOpenAdLoadCallback callback) {
        load(new AppOpenAd(), unitId, callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
