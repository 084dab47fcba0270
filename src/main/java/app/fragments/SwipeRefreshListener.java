package app.fragments;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Holds only a MatchResultFragment reference and declares no methods itself.
 */
public final class SwipeRefreshListener implements SwipyRefreshLayout.i_2 {
    public final MatchResultFragment fragment;

    public SwipeRefreshListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }
}
