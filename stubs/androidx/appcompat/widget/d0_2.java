// Stand-in for an AppCompat helper that sets a TextView's text colour from a colour resource.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.TextView;

public final class d0_2 {
    private d0_2() {
    }

    public static void c(Context context, int colorResId, TextView view) {
        view.setTextColor(context.getColorStateList(colorResId));
    }
}
