/*
 * Compares a View's height with a given pixel value, using either its full height or 42 percent of
 * it rounded to the nearest int. The default height for comparison is 0.
 */
package com.nhn.android.calendar.ui.main.dual;

import android.view.View;

public class DualViewLineUtils {

    public static final float HEIGHT_RATIO = 0.42f;

    public static int getHeight(View view) {
        return view.getHeight();
    }

    /**
     * For example, a 1000-pixel view gives round(420.0) = 420, and a 1001-pixel view gives
     * round(420.42) = 420.
     */
    public static int getRatioHeight(View view) {
        return Math.round(getHeight(view) * HEIGHT_RATIO);
    }

    public static boolean isHeightEqual(View view, int height) {
        return getHeight(view) == height;
    }

    public static boolean isRatioHeightEqual(View view, int height) {
        return getRatioHeight(view) == height;
    }

    /**
     * True only when toHeight is 0, the value getDefaultValue returns.
     */
    public static boolean isDefaultValue(int toHeight) {
        return getDefaultValue() == toHeight;
    }

    private static boolean isHeightLess(View view, int height) {
        return getHeight(view) < height;
    }

    private static boolean isRatioHeightLess(View view, int height) {
        return getRatioHeight(view) < height;
    }

    /**
     * Same result as getHeight(view) <= height, split into the two private checks.
     */
    public static boolean isHeightLessOrEqual(View view, int height) {
        return isHeightLess(view, height) || isHeightEqual(view, height);
    }

    public static boolean isRatioHeightLessOrEqual(View view, int height) {
        return isRatioHeightEqual(view, height) || isRatioHeightLess(view, height);
    }

    public static boolean isRatioHeightGreater(View view, int height) {
        return getRatioHeight(view) > height;
    }

    public static int getDefaultValue() {
        return 0;
    }
}
