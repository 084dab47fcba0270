// Stand-in for the native ad loader: loads a blank native ad for its unit id.
package e4;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import d5.u30;

public final class w2_2 {
    private final x2_2 settings;

    public w2_2(x2_2 settings) {
        this.settings = settings;
    }

    public void load(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (settings.unitId == null || settings.unitId.isEmpty()) {
                if (settings.failureListener != null) {
                    settings.failureListener.failed(new LoadAdError("No ad unit id"));
                }
            } else if (settings.loadedListener != null) {
                // A non-empty unit id always yields a blank ad; real loads can fail.
                settings.loadedListener.loaded(new u30());
            }
        });
    }
}
