// Stand-in for AndroidX FragmentManager: keeps an activity's fragments and moves them through their lifecycle.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private boolean resumed;
    private boolean destroyed;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Replaces whatever fragment the view with this id holds. */
    void replace(int containerId, Fragment fragment) {
        if (destroyed) {
            return;
        }
        ViewGroup container = host.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        for (Fragment old : new ArrayList<>(added)) {
            if (old.container == container) {
                remove(old);
            }
        }
        add(container, fragment);
    }

    /** Attaches the fragment, creates its view inside container and resumes it if the host is resumed. */
    void add(ViewGroup container, Fragment fragment) {
        added.add(fragment);
        fragment.host = host;
        fragment.container = container;
        // Only onCreate and onCreateView run here before any onResume; the library also calls
        // onAttach, onViewCreated and onStart.
        fragment.onCreate(null);
        fragment.root = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.root != null) {
            container.addView(fragment.root);
        }
        if (resumed) {
            resumeOne(fragment);
        }
    }

    /** Pauses, destroys and detaches the fragment, its child fragments, and any fragment placed inside its view. */
    void remove(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        for (Fragment inner : new ArrayList<>(added)) {
            if (isInside(inner.container, fragment.root)) {
                remove(inner);
            }
        }
        if (fragment.children != null) {
            fragment.children.destroy();
            fragment.children = null;
        }
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.onPause();
        }
        // No onStop comes before this and no onDetach at the end, unlike the library, which calls
        // both.
        fragment.onDestroyView();
        if (fragment.root != null) {
            fragment.container.removeView(fragment.root);
        }
        fragment.onDestroy();
        fragment.root = null;
        fragment.container = null;
        fragment.host = null;
    }

    void resume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(added)) {
            resumeOne(fragment);
        }
    }

    void pause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.resumed) {
                fragment.resumed = false;
                if (fragment.children != null) {
                    fragment.children.pause();
                }
                fragment.onPause();
            }
        }
    }

    void destroy() {
        destroyed = true;
        while (!added.isEmpty()) {
            remove(added.get(0));
        }
    }

    private void resumeOne(Fragment fragment) {
        if (!fragment.resumed) {
            fragment.resumed = true;
            fragment.onResume();
            if (fragment.children != null) {
                fragment.children.resume();
            }
        }
    }

    private static boolean isInside(View view, View root) {
        while (root != null && view != null) {
            if (view == root) {
                return true;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return false;
    }
}
