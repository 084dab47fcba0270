// Stand-in for AndroidX Fragment: only the members this app calls or overrides.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by every lifecycle callback here; overrides that skip super set it themselves. */
    public boolean M;
    FragmentActivity host;
    ViewGroup container;
    View root;
    boolean resumed;
    /** The fragments placed inside this one's view; they are paused, resumed and removed with it. */
    FragmentManager children;

    /** getActivity: the host while attached, else null. */
    public final FragmentActivity k() {
        return host;
    }

    /** getContext. */
    public final Context n() {
        return host;
    }

    /** getChildFragmentManager. */
    public final FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(requireHost());
        }
        return children;
    }

    /** getString. */
    public final String z(int resId) {
        return requireHost().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    /** onCreate. */
    public void E(Bundle savedInstanceState) {
        M = true;
    }

    /** onCreateView as the host calls it; by default it asks onCreateView. */
    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onResume. */
    public void M() {
        M = true;
    }

    /** onPause. */
    public void P() {
        M = true;
    }

    /** onDestroyView. */
    public void G() {
        M = true;
    }

    /** onDestroy. */
    public void L() {
        M = true;
    }

    private FragmentActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }
}
