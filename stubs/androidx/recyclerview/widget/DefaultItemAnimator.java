// Stand-in for AndroidX DefaultItemAnimator: empty, as the only change this app sends (notifyDataSetChanged) is never animated.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
