// Stand-in for the Google Mobile Ads BaseAdView: loads a blank banner that takes its size's height. a(request) is
// loadAd, still under its generated name.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import d5.q90;

public abstract class BaseAdView extends FrameLayout {
    private String unitId;
    private AdSize size;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A missing unit id or size is handled after a post instead of thrown; the SDK's
            // loadAd throws IllegalStateException.
            if (unitId == null || unitId.isEmpty() || size == null) {
                q90.h("Banner failed to load", new IllegalStateException("Ad unit id and size must be set"));
            } else {
                setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
                requestLayout();
            }
        });
    }
}
