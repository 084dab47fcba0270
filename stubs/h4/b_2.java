// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback.
package h4;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class b_2 extends AdLoadCallback {
}
