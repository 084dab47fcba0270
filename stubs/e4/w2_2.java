// Stand-in for the native ad loader: loads a blank native ad for its unit id.
package e4;

import android.os.Handler;
import android.os.Looper;

import d5.u30;
import x3.e_2;
import x3.j_2;

public final class w2_2 {
    private final x2_2 settings;

    public w2_2(x2_2 settings) {
        this.settings = settings;
    }

    public void load(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (settings.unitId == null || settings.unitId.isEmpty()) {
                if (settings.failureListener != null) {
                    settings.failureListener.failed(new j_2("No ad unit id"));
                }
            } else if (settings.loadedListener != null) {
                settings.loadedListener.loaded(new u30());
            }
        });
    }
}
