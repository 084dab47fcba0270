// Stand-in for AndroidX ProcessLifecycleOwner: tells observers when the app as a whole comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessLifecycleOwner {
    /** The process's owner. */
    public static final ProcessLifecycleOwner r = new ProcessLifecycleOwner();
    /** Its lifecycle registry. */
    public final Registry o = new Registry();
    private Application application;
    private int startedActivities;

    public class Registry {
        private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

        public void addObserver(LifecycleObserver observer) {
            attach();
            // No catch-up calls, unlike the library's registry, which at once brings a new
            // observer up to the current state.
            observers.add(observer);
        }

        /** Calls each observer's methods annotated with this event. */
        void dispatch(Lifecycle.Event event) {
            for (LifecycleObserver observer : observers) {
                for (Class<?> c = observer.getClass(); c != null; c = c.getSuperclass()) {
                    for (Method method : c.getDeclaredMethods()) {
                        OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                        if (on != null && on.value() == event && method.getParameterCount() == 0) {
                            invoke(method, observer);
                        }
                    }
                }
            }
        }

        private void invoke(Method method, LifecycleObserver observer) {
            try {
                method.setAccessible(true);
                method.invoke(observer);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /**
     * Follows the activities of the running application. The real library is told of the application by a
     * manifest provider, which Robolectric does not create, so this asks the activity thread instead. A new
     * application (Robolectric makes one per test, in the same class loader) starts with no observers.
     */
    private void attach() {
        Application current = ActivityThread.currentApplication();
        if (current != application) {
            application = current;
            o.observers.clear();
            startedActivities = 0;
            if (current != null) {
                current.registerActivityLifecycleCallbacks(callbacks);
            }
        }
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
        }

        /** After the activity's onStart and every onActivityStarted callback. */
        @Override
        public void onActivityPostStarted(Activity activity) {
            // Only ON_START is ever sent, each time the count leaves zero; the library also sends
            // ON_PAUSE and ON_STOP after a short delay, and sends ON_START again only after
            // ON_STOP.
            if (startedActivities++ == 0) {
                o.dispatch(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
