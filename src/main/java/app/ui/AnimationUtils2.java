/*
 * Animation and collection helpers. One helper makes an AnimatorSet run at least as long as its
 * longest child, and the other picks a set implementation by expected size.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AnimationUtils2 {
    public static String detailsPath = "nullscore-details/live.php";
    public static final tokens.NamedToken undefinedState = new tokens.NamedToken("UNDEFINED", 1);
    public static final tokens.NamedToken reusableClaimedState = new tokens.NamedToken("REUSABLE_CLAIMED", 1);

    /**
     * The longest child is measured as duration plus start delay. For one child of 300 ms with a
     * 100 ms delay and another of 250 ms with none, the no-op animator lasts 400 ms. The list is
     * changed in place, so it must accept add.
     */
    public static void playTogetherWithLongestDuration(AnimatorSet animatorSet, List list) {
        int size = list.size();
        long maxDuration = 0;
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) list.get(index);
            maxDuration = Math.max(maxDuration, animator.getDuration() + animator.getStartDelay());
        }
        // A no-op animator stretches the set to the end of its longest child.
        Animator emptyAnimator = ValueAnimator.ofInt(0, 0);
        emptyAnimator.setDuration(maxDuration);
        list.add(0, emptyAnimator);
        animatorSet.playTogether(list);
    }

    public static Set createSet(int capacity) {
        // Up to 256 elements use CompactSet. Larger sizes use a HashSet with load factor 1.0,
        // whose table does not resize before it holds capacity entries.
        return capacity <= 256 ? new collections.CompactSet(capacity) : new HashSet(capacity, 1.0f);
    }
}
