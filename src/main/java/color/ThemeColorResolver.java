/*
 * Resolves a theme colour attribute to an int colour, falling back to the default when the theme
 * does not set it.
 */
package color;

import android.content.Context;
import android.util.TypedValue;

import attributes.ThemeAttributeResolver;

public final class ThemeColorResolver {
    /**
     * The colour the theme gives the attribute, or defaultColor when it gives none.
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = ThemeAttributeResolver.resolve(context, attr);
        if (value == null) {
            return defaultColor;
        }
        // A nonzero resourceId means the theme refers to a colour resource, loaded with getColor.
        // Zero means the colour is stored directly in data.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
