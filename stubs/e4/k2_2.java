// Stand-in for the start-up task used on the UI executor: the same work as j2_2.
package e4;

import android.content.Context;

import c4.c_2;

public final class k2_2 extends j2_2 {
    public k2_2(n2_2 manager, Context context, c_2 listener) {
        super(manager, context, listener);
    }
}
