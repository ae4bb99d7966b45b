/*
 * Provides pixel and density conversions plus screen-height splitting, reading system display
 * metrics through Resources.getSystem() and app dimensions through ResourceUtils. Usable height is
 * the screen height minus the status bar and toolbar layout, with the navigation bar height added
 * back when that bar exists but is hidden. getPartialHeight takes 42% of the usable height and
 * getRemainingHeight the rest. Two static fields cache density values on first use.
 */
package com.nhn.android.calendar.legacy.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.common.navigation.NavigationBarSupport;
import com.nhn.android.calendar.legacy.ui.R;

public class DisplayUtils {

    /**
     * Multiplier used by dpToPxWithFactor; it is public and mutable, so changing it affects every
     * later call.
     */
    public static float sizeFactor = 1.1f;
    /**
     * System density divided by 1.9, filled on the first toScaledPx call; 0 means not computed
     * yet.
     */
    static float cachedDensityScale;
    /**
     * System density cached by dpToPxWithFactor; neither cache is ever reset, so a density change
     * after the first call is not picked up.
     */
    static float cachedDensity;

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getDensity(@NonNull Context context) {
        return getDisplayMetrics2(context).density;
    }

    public static DisplayMetrics getDisplayMetrics2(@NonNull Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getRemainingHeight(@NonNull Activity activity) {
        return getUsableHeight(activity) - getPartialHeight(activity);
    }

    public static int getPartialHeight(@NonNull Activity activity) {
        // Rounded to the nearest pixel. Because getRemainingHeight subtracts this rounded value,
        // the two always add up to the usable height, e.g. 1000 → 420 + 580.
        return Math.round(getUsableHeight(activity) * 0.42f);
    }

    private static int getUsableHeight(@NonNull Activity activity) {
        int contentAreaHeight = getContentAreaHeight();
        int usableHeight = contentAreaHeight - getToolbarLayoutHeight();

        // The navigation bar's height is added back only when the bar exists and is hidden, since
        // the screen height is then usable space.
        if (NavigationBarSupport.hasNavigationBar(activity) && NavigationBarSupport.isHiddenNavigationBar(activity)) {
            usableHeight += getNavigationBarHeight();
        }

        return usableHeight;
    }

    public static float toScaledPx(float px) {
        if (cachedDensityScale == 0) {
            // Example: density 3.8 gives scale 2.0, so toScaledPx(10) returns 20.
            cachedDensityScale = Resources.getSystem().getDisplayMetrics().density / 1.9f;
        }
        return px * cachedDensityScale;
    }

    public static int getNavigationBarHeight() {
        // Looks up the framework dimension by name; an id of 0 means not found, and the method
        // then returns 0.
        int resourceId = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            return Resources.getSystem().getDimensionPixelSize(resourceId);
        }

        return 0;
    }

    public static float dpToPxWithFactor(float dp) {
        if (cachedDensity == 0) {
            cachedDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        // Example: density 2.0 × sizeFactor 1.1 × 10 dp = 22 px.
        return cachedDensity * sizeFactor * dp;
    }

    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int getContentAreaHeight() {
        return getScreenHeight() - getStatusBarHeight();
    }

    public static int getToolbarHeight() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.toolbar_height);
    }

    public static int getToolbarLayoutHeight() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.toolbar_layout_height);
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static void removeGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Reads the system display metrics, not the activity window's, so the value is independent of
     * any window insets.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
