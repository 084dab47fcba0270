// Stand-in for MultiDexApplication: nothing to add on API 21 and later, where the runtime loads every dex file.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
