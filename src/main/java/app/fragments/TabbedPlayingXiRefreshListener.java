/*
 * Each pull-to-refresh gesture calls loadPlayers on the TabbedPlayingXiFragment it was built with,
 * fetching both teams' players again.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TabbedPlayingXiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TabbedPlayingXiFragment fragment;

    public TabbedPlayingXiRefreshListener(TabbedPlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPlayers();
    }
}
