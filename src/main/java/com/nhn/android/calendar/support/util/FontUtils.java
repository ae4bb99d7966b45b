/*
 * Sets a paint's typeface to the "sans-serif-medium" family with the given style.
 */
package com.nhn.android.calendar.support.util;

import android.graphics.Typeface;
import android.text.TextPaint;

public class FontUtils {
    public static void setMediumTypeface(TextPaint textPaint, int style) {
        textPaint.setTypeface(Typeface.create("sans-serif-medium", style));
    }

}
