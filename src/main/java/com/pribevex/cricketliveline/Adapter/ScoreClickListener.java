/*
 * Implements the adapter's empty click-listener interface only to carry a score response handler,
 * through which row clicks reach the activity.
 */
package com.pribevex.cricketliveline.Adapter;

public final class ScoreClickListener implements LiveScoreAdapter.ItemClickListener {
    public final C_Pre_MatchLive_ScoreActivity.ScoreResponseHandler responseHandler;

    public ScoreClickListener(C_Pre_MatchLive_ScoreActivity.ScoreResponseHandler scoreResponseHandler) {
        this.responseHandler = scoreResponseHandler;
    }
}
