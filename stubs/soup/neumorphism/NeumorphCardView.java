// Stand-in for Neumorphism's NeumorphCardView: a plain FrameLayout, as the app only inflates it.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's card, this one draws no neumorphic shape or shadow.
 */
public class NeumorphCardView extends FrameLayout {
    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
