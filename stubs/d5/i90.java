// Stand-in for the Mobile Ads SDK's executors: a background one and one on the main looper.
package d5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i90 {
    public static final Executor a = task -> {
        Thread thread = new Thread(task, "ads-background");
        thread.setDaemon(true);
        thread.start();
    };
    public static final Executor b = task -> new Handler(Looper.getMainLooper()).post(task);
}
