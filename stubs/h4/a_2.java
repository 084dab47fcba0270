// Stand-in for the Google Mobile Ads InterstitialAd.
package h4;

import android.app.Activity;
import android.content.Context;

import x3.FullScreenAd;
import x3.e_2;

public final class a_2 extends FullScreenAd {
    public static void a(Context context, String unitId, e_2 request, b_2 callback) {
        load(new a_2(), unitId, callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
