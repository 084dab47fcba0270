// Stand-in for AndroidX FragmentTransaction as FragmentManager.beginTransaction makes it (the package-private
// BackStackRecord, so the class keeps its generated name): replace operations applied when the main looper runs the commit.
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

    /** The tag is not kept, as nothing here looks fragments up. */
    public void replace(int containerId, Fragment fragment, String tag) {
        ops.add(() -> manager.replace(containerId, fragment));
    }

    /** Runs the operations later on the main looper. */
    public void commit() {
        // No state-loss or second-commit check; the library throws IllegalStateException for
        // either.
        new Handler(Looper.getMainLooper()).post(() -> ops.forEach(Runnable::run));
    }
}
