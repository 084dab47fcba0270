/*
 * Dismisses the shared RatingState dialog on click, so that dialog must be set first.
 */
package app.ui;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final void onClick(View view) {
        RatingState.progressDialog.dismiss();
    }
}
