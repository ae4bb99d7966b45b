/*
 * Compares a vertical coordinate in pixels against three positions of a view: its full height, 42%
 * of its height rounded to the nearest pixel, and a zero offset. The less-than and at-most helpers
 * build on the equality checks. All comparisons are exact integer comparisons on the current
 * getHeight(), so a view that is not yet laid out reports 0 for both heights.
 */
package com.nhn.android.calendar.legacy.ui.util;

import android.view.View;

import androidx.annotation.NonNull;

public class DualViewLineUtils {

    public static final float HEIGHT_FRACTION = 0.42f;

    public static int getHeight(@NonNull View view) {
        return view.getHeight();
    }

    public static int getFractionHeight(@NonNull View view) {
        // Example: a 500 px view gives round(210.0) = 210.
        return Math.round(view.getHeight() * HEIGHT_FRACTION);
    }

    public static int getDefaultOffset() {
        return 0;
    }

    public static boolean isHeightEqual(@NonNull View view, int coordinateY) {
        return getHeight(view) == coordinateY;
    }

    public static boolean isFractionHeightEqual(@NonNull View view, int coordinateY) {
        return getFractionHeight(view) == coordinateY;
    }

    public static boolean isZeroOffset(int coordinateY) {
        return getDefaultOffset() == coordinateY;
    }

    private static boolean isHeightLessThan(@NonNull View view, int coordinateY) {
        return getHeight(view) < coordinateY;
    }

    private static boolean isFractionHeightLessThan(@NonNull View view, int coordinateY) {
        return getFractionHeight(view) < coordinateY;
    }

    public static boolean isHeightAtMost(@NonNull View view, int coordinateY) {
        return isHeightLessThan(view, coordinateY) || isHeightEqual(view, coordinateY);
    }

    public static boolean isFractionHeightAtMost(@NonNull View view, int coordinateY) {
        return isFractionHeightEqual(view, coordinateY) || isFractionHeightLessThan(view, coordinateY);
    }

    /**
     * Compares against the rounded 42% height, not the full height: a 500 px view and coordinateY
     * 200 give 210 > 200, so the result is true.
     */
    public static boolean isHeightGreaterThan(@NonNull View view, int coordinateY) {
        return getFractionHeight(view) > coordinateY;
    }
}
