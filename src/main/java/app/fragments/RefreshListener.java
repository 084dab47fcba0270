/*
 * Handles a pull-to-refresh gesture by marking the fetch as quiet, clearing the error flag,
 * counting the attempt and then fetching the scorecard again.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LiveScoreFragment fragment;

    @Override
    public final void onRefresh() {
        // These flags must be set before fetchScorecard runs, because that fetch reads the updated
        // state.
        fragment.quietRefresh = true;
        fragment.retryCount++;
        fragment.errorShown = false;
        fragment.fetchScorecard();
    }

    public RefreshListener(LiveScoreFragment fragment){
        this.fragment = fragment;
    }
}
