// Stand-in for MultiDex: installing is a no-op on API 21 and later, where the runtime loads every dex file.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
