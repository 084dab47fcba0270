/*
 * Tints an ImageView with one flat color resolved from a color resource, using the same color for
 * every state the view can be in.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pribevex.cricketliveline.MultiStart_Activity;

public final class ImageTintUtils {
    public static void setTintFromResource(MultiStart_Activity activity, int colorRes, ImageView view) {
        view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, colorRes)));
    }
}
