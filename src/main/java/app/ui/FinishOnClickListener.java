/*
 * Dialog button handler that closes the details activity whichever button was pressed, since the
 * which argument is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.pribevex.cricketliveline.DetailsScoreAct;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final DetailsScoreAct activity;

    public FinishOnClickListener(DetailsScoreAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
