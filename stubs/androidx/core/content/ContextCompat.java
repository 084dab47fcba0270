// Stand-in for AndroidX ContextCompat: only the members this app calls.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int colorResId) {
        return context.getColor(colorResId);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
