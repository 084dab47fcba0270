/*
 * Click handler that dismisses the given dialog, then finishes the activity along with every
 * activity below it in the same task.
 */
package app.ui;

import android.view.View;

import com.pribevex.cricketliveline.MultiStart_Activity;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final MultiStart_Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissAndFinishListener(MultiStart_Activity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
