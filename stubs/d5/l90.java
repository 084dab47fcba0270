// Stand-in for the Mobile Ads SDK's client singletons: the main-thread handler.
package d5;

import android.os.Looper;

public final class l90 {
    public static final wu1 b = new wu1(Looper.getMainLooper());
}
