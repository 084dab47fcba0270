/*
 * Small helpers for joining strings, tinting an image from a color resource, and mapping stage
 * numbers to names.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pribevex.cricketliveline.Start_Activity;

public final class MiscUtils {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static void setTintFromResource(Start_Activity activity, int colorRes, ImageView imageView) {
        // Uses one flat color for every view state, resolved through the activity's context.
        imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, colorRes)));
    }

    /**
     * Stages 1 to 6 map to fixed names. Any other number, including 0, yields the text "null"
     * rather than a null reference.
     */
    public static String getStageName(int stage) {
        if (stage == 1) {
            return "INITIALIZE";
        }
        if (stage == 2) {
            return "RESOURCE_CACHE";
        }
        if (stage == 3) {
            return "DATA_CACHE";
        }
        if (stage == 4) {
            return "SOURCE";
        }
        if (stage == 5) {
            return "ENCODE";
        }
        return stage == 6 ? "FINISHED" : "null";
    }
}
