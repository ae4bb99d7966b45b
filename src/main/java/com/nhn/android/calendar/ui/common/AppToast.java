/*
 * Shows toasts through the application context from AppComponents, so callers need no activity.
 * Every overload ends in Toast.makeText, taking either a string resource or ready-made text.
 */
package com.nhn.android.calendar.ui.common;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class AppToast {

    public static void showShortToast(@StringRes int resId) {
        showToast(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(@StringRes int resId, int duration) {
        Toast.makeText(AppComponents.getContext(), resId, duration).show();
    }

    public static void showToastWithFlag(@StringRes int ResId, boolean isLong) {
        // Maps the flag to the two platform durations: true gives LENGTH_LONG, false gives
        // LENGTH_SHORT.
        int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        showToast(ResId, duration);
    }

    /**
     * The resource is formatted with args first, then shown as plain text with the short duration.
     */
    public static void showFormattedToast(@StringRes int ResId, Object... args) {
        String formatString = ResourceUtils.getFormattedString(ResId, args);
        showText(formatString);
    }

    public static void showText(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence text, int duration) {
        Toast.makeText(AppComponents.getContext(), text, duration).show();
    }
}
