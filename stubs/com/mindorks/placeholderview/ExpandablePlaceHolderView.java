// Stand-in for PlaceHolderView's ExpandablePlaceHolderView: a vertical LinearLayout, as the app only inflates it.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandablePlaceHolderView extends LinearLayout {
    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
