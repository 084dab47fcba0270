// Stand-in for AndroidX Fragment: only the members this app calls or overrides.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The library's internal called-super flag (mCalled): set by every lifecycle callback here; overrides that skip super set it themselves. */
    public boolean M;
    FragmentActivity host;
    ViewGroup container;
    View root;
    boolean resumed;
    /** The fragments placed inside this one's view; they are paused, resumed and removed with it. */
    FragmentManager children;

    /** The host while attached, else null. */
    public final FragmentActivity getActivity() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    /** getChildFragmentManager. */
    public final FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(requireHost());
        }
        return children;
    }

    public final String getString(int resId) {
        return requireHost().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
        M = true;
    }

    /**
     * Always null here; the library's default inflates the layout id passed to Fragment(int), if
     * one was given.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
        M = true;
    }

    public void onPause() {
        M = true;
    }

    public void onDestroyView() {
        M = true;
    }

    public void onDestroy() {
        M = true;
    }

    private FragmentActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }
}
