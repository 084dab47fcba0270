package app.fragments;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * A completed pull asks for the ten results after the ones shown.
 */
public final class SwipeRefreshListener implements SwipyRefreshLayout.i_2 {
    public final MatchResultFragment fragment;

    public SwipeRefreshListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadMatches(fragment.endIndex + 1, fragment.endIndex + 10);
    }
}
