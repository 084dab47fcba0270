// Stand-in for the Google Mobile Ads banner AdView.
package x3;

import android.content.Context;

public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
