// Shared base of the Google full-screen ad stand-ins (h4.a_2, z3.a_2): load by unit id, show once.
package x3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import k.c_2;

public abstract class FullScreenAd {
    private c_2 callback;
    private boolean shown;

    protected static void load(FullScreenAd ad, String unitId, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.f(new j_2("No ad unit id"));
            } else {
                callback.g(ad);
            }
        });
    }

    public void b(c_2 callback) {
        this.callback = callback;
    }

    protected void show(Activity activity) {
        c_2 listener = callback;
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null || shown) {
            if (listener != null) {
                main.post(() -> listener.b(new a_2(shown ? "The ad was already shown" : "No activity to show in")));
            }
            return;
        }
        shown = true;
        if (listener != null) {
            main.post(listener::c);
            main.post(listener::a);
        }
    }
}
