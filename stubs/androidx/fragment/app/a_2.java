// Stand-in for AndroidX FragmentTransaction: replace operations applied when the main looper runs the commit.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace(containerId, fragment, tag); the tag is not kept, as nothing here looks fragments up. */
    public void d(int containerId, Fragment fragment, String tag) {
        ops.add(() -> manager.replace(containerId, fragment));
    }

    /** commit: runs the operations later on the main looper. */
    public void f() {
        new Handler(Looper.getMainLooper()).post(() -> ops.forEach(Runnable::run));
    }
}
