// Stand-in for AppCompat AlertDialog: a dialog showing the custom view its Builder was given.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AlertDialog extends Dialog {
    AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /** What the dialog will show. */
        public final Params a = new Params();
        private final Context context;
        private final int themeResId;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            if (a.i != null) {
                // Only the view is applied; the library's create also applies title, buttons,
                // cancelable state and listeners.
                dialog.setContentView(a.i);
            }
            return dialog;
        }
    }

    public static class Params {
        /** The custom view. */
        public View i;
    }
}
