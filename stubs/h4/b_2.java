// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback.
package h4;

import x3.LoadCallback;

public abstract class b_2 extends LoadCallback {
}
