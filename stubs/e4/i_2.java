// Stand-in for the call that creates a native AdLoader builder for a unit id.
package e4;

import android.content.Context;

import d5.y00;

public final class i_2 {
    private final String unitId;

    public i_2(l_2 factory, Context context, String unitId, y00 adapterCreator) {
        this.unitId = unitId;
    }

    public e0 d(Context context, boolean remote) {
        return new e0(unitId);
    }
}
