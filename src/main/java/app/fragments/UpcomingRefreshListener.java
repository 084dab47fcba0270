/*
 * Forwards a swipe-to-refresh gesture to a fragment: each onRefresh calls loadUpcomingMatches on
 * the host fragment passed to the constructor.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for UpcomingMatchFragment; it reloads through loadUpcomingMatches.
 */
public final class UpcomingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UpcomingMatchFragment host;
    public UpcomingRefreshListener(UpcomingMatchFragment host) {
        this.host = host;
    }
    @Override
    public final void onRefresh() {
        host.loadUpcomingMatches();
    }
}
