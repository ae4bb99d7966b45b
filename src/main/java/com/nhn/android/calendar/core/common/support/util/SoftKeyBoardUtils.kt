/*
 * Shows and hides the soft keyboard through InputMethodManager, optionally after a delay posted to
 * the main thread, and estimates keyboard height from window geometry. View-based calls move focus
 * first, clearing it before hiding and requesting it before showing, then ask the manager to act
 * on that view or its window. Activity-based calls either go through the focused view or toggle
 * input for the whole window.
 */
package com.nhn.android.calendar.core.common.support.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.JvmStatic

object SoftKeyBoardUtils {

    /**
     * Default wait used by the delayed show and by hideKeyboardWithDelayAction.
     */
    private const val DELAY_MILLIS = 300L

    @JvmStatic
    fun hideKeyboard(activity: Activity?): Boolean {
        if (activity == null) return false
        // Returns false when no view in the activity has focus.
        return hideKeyboard(activity.currentFocus)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?) {
        if (activity == null) return
        getInputMethodManager(activity)
            ?.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY,
            )
    }

    @JvmStatic
    fun showKeyboardWithDelayed(view: View, delayMillis: Int) {
        // The posted lambda holds the view and shows the keyboard for it on the main thread after
        // delayMillis.
        Handler(Looper.getMainLooper())
            .postDelayed({ showKeyboard(view) }, delayMillis.toLong())
    }

    @JvmStatic
    fun hideKeyboard(view: View?): Boolean {
        if (view == null) {
            return false
        }
        view.clearFocus()
        val context: Context = view.context
        // Yields true whenever the manager exists, whatever hideSoftInputFromWindow returns,
        // because let maps any non-null Boolean to true; only a missing manager gives false.
        return getInputMethodManager(context)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
            ?.let { true }
            ?: false
    }

    @JvmStatic
    fun showKeyboard(view: View?): Boolean {
        if (view == null) {
            return false
        }
        // Focus comes first because the input method attaches to the focused view.
        view.requestFocus()
        val context: Context = view.context
        return getInputMethodManager(context)
            ?.showSoftInput(view, 0)
            ?.let { true }
            ?: false
    }

    @JvmStatic
    fun showKeyboardWithDelayed(view: View) {
        Handler(Looper.getMainLooper())
            .postDelayed({ showKeyboard(view) }, DELAY_MILLIS)
    }

    private fun getInputMethodManager(context: Context): InputMethodManager? {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    @JvmStatic
    fun getKeyBoardHeight(rootView: View): Int {
        val context: Context = rootView.context ?: return 0
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return 0
        val dm = Point()
        var screenHeight = 0
        // 전체 높이
        wm.defaultDisplay.getRealSize(dm)
        // Example: a real height of 2400 px and a visible frame ending at 1500 px give 900; with
        // nothing covering the bottom of the screen the result is about 0.
        screenHeight = dm.y

        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)

        val visibleBottom = r.bottom

        // 높이 차이
        val heightDiff = screenHeight - visibleBottom

        return heightDiff
    }

    @JvmStatic
    fun hideKeyboardWithDelayAction(
        view: View?,
        action: Runnable,
    ): Boolean {
        // The result of hideKeyboard is ignored: the action is always handed to
        // UiUtils.runOnUiThread with DELAY_MILLIS, and true is always returned, even for a null
        // view.
        hideKeyboard(view).let {
            UiUtils.runOnUiThread(action, DELAY_MILLIS)
            return true
        }
    }
}
