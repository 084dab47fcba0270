/*
 * Dialog button listener that closes the given live score activity whichever button it is attached
 * to, since onClick ignores both the dialog and which.
 */
package ui.livescore;

import android.content.DialogInterface;

import com.pribevex.cricketliveline.Adapter.C_Pre_MatchLive_ScoreActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final C_Pre_MatchLive_ScoreActivity activity;

    public FinishActivityListener(C_Pre_MatchLive_ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
