// Stand-in for the Mobile Ads SDK's handler type.
package d5;

import android.os.Handler;
import android.os.Looper;

public final class wu1 extends Handler {
    wu1(Looper looper) {
        super(looper);
    }
}
