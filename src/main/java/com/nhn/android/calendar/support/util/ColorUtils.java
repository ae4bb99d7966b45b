/*
 * Replaces the alpha byte of an ARGB color int with a 0 to 1 fraction.
 */
package com.nhn.android.calendar.support.util;

import androidx.annotation.ColorInt;

public class ColorUtils {

    @ColorInt
    public static int withAlpha(@ColorInt int color, float alpha) {
        // The value is clamped to 0..255, so 0.5 gives 127 and 1.5 gives 255.
        final int alphaPercent = Math.min(255, Math.max(0, (int) (alpha * 255)));
        color &= 0x00FFFFFF;
        color += (alphaPercent << 24);
        return color;
    }
}
