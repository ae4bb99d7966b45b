/*
 * Converts between dp and px using the system display density, and measures screen areas: status
 * bar, navigation bar and toolbar layout. getBodyHeight and getBottomPanelHeight both start from
 * getAvailableHeight and split it 58/42. Two of the scaled conversions cache the density in static
 * fields on first use, and a zero field means nothing is cached yet.
 */
package com.nhn.android.calendar.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.support.NavigationBarSupport;

public class DisplayUtils {

    /**
     * System density divided by 1.9, filled lazily by dpToPxScaled.
     */
    static float scaleForToolbar;

    /**
     * System density, filled lazily by dpToPxWithDefaultScale.
     */
    static float density;

    /**
     * Public and mutable, so a change affects every later dpToPxWithDefaultScale call.
     */
    public static float defaultScale = 1.1f;

    public static float dpToPx(final float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getDensity(Context context) { return getDisplayMetrics(context).density; }

    public static DisplayMetrics getDisplayMetrics(Context context) { return context.getResources().getDisplayMetrics(); }

    public static int getBodyHeight(final Activity activity) {
        // The 58% left after the bottom panel: an available height of 1000 gives a panel of 420
        // and a body of 580.
        return getAvailableHeight(activity) - getBottomPanelHeight(activity);
    }

    public static int getBottomPanelHeight(final Activity activity) {
        // Rounded to the nearest pixel, so 1001 * 0.42 = 420.42 becomes 420.
        return Math.round(getAvailableHeight(activity) * 0.42f);
    }

    private static int getAvailableHeight(Activity activity) {
        // Full system display height minus the status bar and the toolbar layout height.
        final int availableScreenHeight = getUsableScreenHeight() - getToolbarLayoutHeight();
        // A navigation bar that exists but is hidden takes no room, so its height is given back to
        // the usable area.
        final boolean isNavigationBarHidden = NavigationBarSupport.hasNavigationBar(activity) && NavigationBarSupport.isNavigationBarHidden(activity);
        return isNavigationBarHidden ? availableScreenHeight + getNavigationBarHeight() : availableScreenHeight;
    }

    public static float dpToPxScaled(float dp) {
        if (0f == scaleForToolbar) {
            // A density of 3.8 gives a scale of 2.0, so 10dp becomes 20px.
            scaleForToolbar = Resources.getSystem().getDisplayMetrics().density / 1.9f;
        }
        return scaleForToolbar * dp;
    }

    public static int getNavigationBarHeight() {
        // getIdentifier returns 0 when the platform dimen is not found, and this then reports a
        // height of 0.
        int resourceId = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen",
                "android");

        if (resourceId > 0) {
            return Resources.getSystem().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    public static float dpToPxWithDefaultScale(float dp) {
        if (0f == density) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        // With density 2.0 and the default scale of 1.1, 10dp becomes 22px.
        return density * defaultScale * dp;
    }

    public static int getStatusBarHeight() {
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen",
                "android");

        if (resourceId > 0) {
            return Resources.getSystem().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    public static int getUsableScreenHeight() {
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

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
