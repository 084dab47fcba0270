// Stand-in for the Google Mobile Ads AppOpenAd and its load callback.
package z3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class a_2 extends FullScreenAd {
    public static void a(Context context, String unitId, AdRequest request, a_3 callback) {
        load(new a_2(), unitId, callback);
    }

    public void c(Activity activity) {
        show(activity);
    }

    public abstract static class a_3 extends AdLoadCallback {
    }
}
