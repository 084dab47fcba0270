/*
 * Click handler that only dismisses the alert dialog it was built with and leaves the screen
 * behind it open.
 */
package app.ui;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissOnClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
