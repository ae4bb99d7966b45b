package com.nhn.android.calendar.support.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.nhn.android.calendar.core.mobile.ui.extension.StatusBarExtKt;

/**
 * Window and activity helpers of the older screens, on top of the status bar helpers in
 * StatusBarExt.kt. Every method returns without effect on a null activity or window.
 */
public final class ApiCompatUtils {

    private ApiCompatUtils() {
    }

    /**
     * A bright color gets the light status bar (dark icons).
     */
    public static void setStatusBarColor(@Nullable Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, ColorUtils.calculateLuminance(color) > 0.5);
    }

    public static void setStatusBarColor(@Nullable Activity activity, @ColorInt int color, boolean isLightStatusBar) {
        if (activity == null) {
            return;
        }
        StatusBarExtKt.setStatusBarColor(activity.getWindow(), color, isLightStatusBar);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTransparentStatusBar(@Nullable Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        StatusBarExtKt.setStatusBarColor(window, Color.TRANSPARENT, false);
    }

    public static void applyDimBackground(@Nullable Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static boolean isActivityFinished(@Nullable Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
