// Stand-in for the task that runs the Mobile Ads start-up on an executor.
package e4;

import android.content.Context;

import c4.c_2;

public class j2_2 implements Runnable {
    private final n2_2 manager;
    private final Context context;

    // The listener is already queued on the manager, which notifies it when start-up finishes.
    public j2_2(n2_2 manager, Context context, c_2 listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
