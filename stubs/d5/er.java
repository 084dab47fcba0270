// Stand-in for the Mobile Ads SDK's flag registry: the flags the app reads and their values.
package d5;

import android.content.Context;

public final class er {
    public static final tq U7 = new tq(Boolean.FALSE);

    // Flags would be refreshed from the ad server here; offline they keep their defaults.
    public static void c(Context context) {
    }

    public Object a(tq flag) {
        return flag.value;
    }
}
