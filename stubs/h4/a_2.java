// Stand-in for the Google Mobile Ads InterstitialAd.
package h4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class a_2 extends FullScreenAd {
    public static void a(Context context, String unitId, AdRequest request, b_2 callback) {
        load(new a_2(), unitId, callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
