// Stand-in for AndroidX DividerItemDecoration: the theme's list divider under each row of a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public class m_2 {
    private final Drawable divider;

    public m_2(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    /** Space left under each row. */
    int size() {
        return divider != null ? Math.max(divider.getIntrinsicHeight(), 0) : 0;
    }

    void draw(Canvas canvas, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            // The divider's top is the row's bottom plus its bottom margin, without the row's
            // translationY, which the AndroidX decoration adds, so a row moving in an animation
            // leaves its divider behind.
            int top = row.getBottom() + ((RecyclerView.Row) row.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            divider.draw(canvas);
        }
    }
}
