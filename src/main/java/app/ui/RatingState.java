/*
 * Shared static state of the rating dialog. The rating starts at three stars until the bar reports
 * a change.
 */
package app.ui;

import android.app.Dialog;

public final class RatingState {
    public static Dialog progressDialog;
    public static float rating = 3.0f;
}
