/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, and infers whether it is
 * open from window geometry. getKeyboardHeight measures the gap between the real screen height and
 * the bottom of the window's visible frame. isKeyboardShown treats a gap above 20% of the display
 * height as an open keyboard. The delayed variants wait DELAY_MILLIS (300 ms) before acting.
 */
package com.nhn.android.calendar.support.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;

public class SoftKeyBoardUtils {
    private static final int DELAY_MILLIS = 300;

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static int getKeyboardHeight(View editText) {
        final Context context = editText.getContext();
        if (context == null) {
            return 0;
        }

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }

        final Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        int screenHeight = size.y;

        Rect rect = new Rect();
        editText.getWindowVisibleDisplayFrame(rect);

        // Example: a 2400 px screen with the visible frame ending at 1500 gives 900. System bars
        // below the frame also count, so the result can be above zero with no keyboard.
        return screenHeight - rect.bottom;
    }

    private static int getMinKeyboardHeight() {
        // E.g. heightPixels 2000 gives 400; isKeyboardShown reads any gap of 400 or less as no
        // keyboard.
        return (int) (AppComponents.getResources().getDisplayMetrics().heightPixels * 0.2);
    }

    public static boolean hideKeyboard(@Nullable Activity activity) {
        return activity != null && hideKeyboard(activity.getCurrentFocus());
    }

    public static boolean hideKeyboard(@Nullable View view) {
        if (view == null) {
            return false;
        }

        // Focus is cleared before the hide request, even when no InputMethodManager turns out to
        // be available.
        view.clearFocus();
        final InputMethodManager imm = getInputMethodManager(view.getContext());
        if (imm == null) {
            return false;
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }

    /**
     * Always returns true, and posts the runnable even when the view is null or hiding failed.
     */
    public static boolean hideKeyboardAndRun(@Nullable View view, Runnable runnable) {
        hideKeyboard(view);
        UiUtils.postDelayed(runnable, DELAY_MILLIS);
        return true;
    }

    public static boolean isKeyboardShown(View view) {
        final int heightDiff = getKeyboardHeight(view);
        return heightDiff > getMinKeyboardHeight();
    }

    public static void toggleKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = getInputMethodManager(activity);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static boolean showKeyboard(@Nullable View view) {
        if (view == null) {
            return false;
        }

        view.requestFocus();
        InputMethodManager imm = getInputMethodManager(view.getContext());
        if (imm == null) {
            return false;
        }
        imm.showSoftInput(view, 0);

        return true;
    }

    public static void showKeyboardDelayed(View view) {
        // new Handler() uses the calling thread's Looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(() -> SoftKeyBoardUtils.showKeyboard(view), DELAY_MILLIS);
    }
}
