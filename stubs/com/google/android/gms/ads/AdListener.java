// Stand-in for the Google Mobile Ads AdListener: only the load-failure callback this app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Abstract here, so every subclass must override it; in the SDK it has an empty default body.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
