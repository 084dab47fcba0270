// Stand-in for MultiDex: installing is a no-op on API 21 and later, where the runtime loads every dex file.
package z0;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** install. */
    public static void e(Context context) {
    }
}
