// Stand-in for the Google Mobile Ads FullScreenContentCallback. a() is onAdDismissedFullScreenContent and c()
// onAdShowedFullScreenContent, still under their generated names.
package com.google.android.gms.ads;

/**
 * Every callback is abstract here, where the SDK gives them empty default bodies.
 */
public abstract class FullScreenContentCallback {
    public abstract void a();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void c();
}
