/*
 * Looks up a theme attribute, following references through the true flag, and returns a new
 * TypedValue or null.
 */
package attributes;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributeResolver {
    /**
     * The attribute's value in the context's theme, or null when the theme doesn't set it.
     */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
