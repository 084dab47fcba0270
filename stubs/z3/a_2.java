// Stand-in for the Google Mobile Ads AppOpenAd and its load callback.
package z3;

import android.app.Activity;
import android.content.Context;

import x3.FullScreenAd;
import x3.LoadCallback;
import x3.e_2;

public final class a_2 extends FullScreenAd {
    public static void a(Context context, String unitId, e_2 request, a_3 callback) {
        load(new a_2(), unitId, callback);
    }

    public void c(Activity activity) {
        show(activity);
    }

    public abstract static class a_3 extends LoadCallback {
    }
}
