/*
 * Each pull-to-refresh on the odds screen reruns owner.loadOdds, which restarts the spinner and
 * fetches both odds lists again.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OddsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchOddsFragment owner;
    public OddsRefreshListener(MatchOddsFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onRefresh() {
        owner.loadOdds();
    }
}
