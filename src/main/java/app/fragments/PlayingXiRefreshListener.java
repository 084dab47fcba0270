/*
 * Runs loadPlayers on the PlayingXiFragment it was built with each time the user pulls to refresh,
 * so the whole player list is rebuilt.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PlayingXiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlayingXiFragment fragment;

    public PlayingXiRefreshListener(PlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPlayers();
    }
}
