// Stand-in for the Google Mobile Ads banner base view: loads a blank banner that takes its size's height.
package x3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import d5.q90;

public abstract class i_2 extends FrameLayout {
    private String unitId;
    private f_2 size;

    i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty() || size == null) {
                q90.h("Banner failed to load", new IllegalStateException("Ad unit id and size must be set"));
            } else {
                setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
                requestLayout();
            }
        });
    }
}
