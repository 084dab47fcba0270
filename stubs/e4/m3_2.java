// Stand-in for the wrapper that hands a native load failure to the app's AdListener.
package e4;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class m3_2 {
    private final AdListener listener;

    public m3_2(AdListener listener) {
        this.listener = listener;
    }

    void failed(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
