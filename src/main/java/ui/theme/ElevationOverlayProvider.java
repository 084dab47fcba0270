/*
 * Reads the theme's elevation overlay settings and the display density once, at construction, into
 * final fields that callers read later.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.pribevex.cricketliveline.R;

import color.ThemeColorResolver;

import attributes.ThemeAttributeResolver;

public final class ElevationOverlayProvider {
  // Alpha of the accent overlay, about 2% of 255.
  public static final int OVERLAY_ACCENT_ALPHA = (int) Math.round(5.1000000000000005);
  public final boolean elevationOverlayEnabled;
  public final int elevationOverlayColor;
  public final int elevationOverlayAccentColor;
  public final int colorSurface;
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    TypedValue elevationOverlayEnabledValue =
        ThemeAttributeResolver.resolve(context, R.attr.elevationOverlayEnabled);
    // True only when the attribute resolves, is stored as a boolean, and its data is non-zero; a
    // missing or non-boolean attribute means disabled.
    this.elevationOverlayEnabled =
        elevationOverlayEnabledValue != null
            && elevationOverlayEnabledValue.type == TypedValue.TYPE_INT_BOOLEAN
            && elevationOverlayEnabledValue.data != 0;
    this.elevationOverlayColor =
        ThemeColorResolver.resolveColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
    this.elevationOverlayAccentColor =
        ThemeColorResolver.resolveColor(
            context, R.attr.elevationOverlayAccentColor, Color.TRANSPARENT);
    this.colorSurface =
        ThemeColorResolver.resolveColor(context, R.attr.colorSurface, Color.TRANSPARENT);
    // Pixels per dp, for example 2.0 on a 320 dpi screen, so 4dp of elevation spans 8 px.
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
