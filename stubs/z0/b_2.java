// Stand-in for MultiDexApplication: nothing to add on API 21 and later, where the runtime loads every dex file.
package z0;

import android.app.Application;

public class b_2 extends Application {
}
