// Stand-in for the Mobile Ads SDK's logger: writes to android.util.Log.
package d5;

import android.util.Log;

public final class q90 {
    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
