// Stand-in for AndroidX LinearLayoutManager: the direction and order in which a RecyclerView lays out its rows.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    final boolean vertical;
    boolean reverse;
    boolean fromEnd;

    /** orientation: 0 horizontal, 1 vertical. */
    public LinearLayoutManager(int orientation) {
        // Any other value counts as horizontal; the library's setOrientation throws
        // IllegalArgumentException for it.
        vertical = orientation == 1;
    }

    public LinearLayoutManager(Context context) {
        this(1);
    }

    /** The first item goes at the end. */
    public void setReverseLayout(boolean reverse) {
        this.reverse = reverse;
    }

    /** The rows gather at the end when they do not fill the view. */
    public void setStackFromEnd(boolean fromEnd) {
        this.fromEnd = fromEnd;
    }
}
