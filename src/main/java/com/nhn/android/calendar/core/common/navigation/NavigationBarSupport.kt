/*
 * Detects an on-screen navigation bar and reports changes in its visibility to a listener.
 * Presence comes from a system boolean resource or, failing that, from missing hardware keys.
 * Initial visibility is read from the decor view. Later changes come from window insets, through a
 * decor-view listener that calls back only when the state flips.
 */
package com.nhn.android.calendar.core.common.navigation

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarSupport {

    @JvmStatic
    fun getNavigationBarHeight(): Int {
        with(Resources.getSystem()) {
            val resourceId = getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 for a missing resource, giving a height of 0. The value is
            // the system dimension, not the current inset.
            return if (resourceId > 0) {
                getDimensionPixelSize(resourceId)
            } else 0
        }
    }

    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        with(context) {
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            // A found resource decides the answer outright, even when it is false.
            if (id > 0) {
                return resources.getBoolean(id)
            }
            val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            val hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
            // A device lacking either a hardware back key or home key is treated as having an
            // on-screen bar.
            return !hasBackKey || !hasHomeKey
        }
    }

    @JvmStatic
    fun isHiddenNavigationBar(activity: Activity): Boolean {
        with(activity.window.decorView) {
            val view = findViewById<View>(android.R.id.navigationBarBackground)
            return view == null || view.visibility == View.GONE || view.height == 0
        }
    }

    @JvmStatic
    fun removeOnNavigationBarVisibleChangedListener(activity: Activity) {
        setOnNavigationBarVisibleChangedListener(activity, null)
    }

    @JvmStatic
    fun setOnNavigationBarVisibleChangedListener(
        activity: Activity,
        listener: OnNavigationBarVisibleChangedListener?,
    ) {
        with(activity) {
            // With no navigation bar nothing is installed or replaced, so a removal also does
            // nothing then.
            if (!hasNavigationBar(this)) return
            ViewCompat.setOnApplyWindowInsetsListener(
                window.decorView,
                ApplyWindowInsets(activity, listener),
            )
        }
    }

    private class ApplyWindowInsets(activity: Activity,
                                    private val listener: OnNavigationBarVisibleChangedListener?) :
        OnApplyWindowInsetsListener {
        /**
         * Seeded from the decor view, so the first insets pass reports only a real change.
         */
        private var visible: Boolean = !isHiddenNavigationBar(activity)

        private fun matchesVisible(visible: Boolean) = this@ApplyWindowInsets.visible == visible

        private fun notifyVisibilityChanged(visible: Boolean) {
            listener?.run {
                // The stored state changes only after a delivered callback, and never while
                // listener is null.
                if (matchesVisible(visible)) return@run
                onNavigationBarVisibleChanged(visible, getNavigationBarHeight())
                setVisible(visible)
            }
        }

        private fun setVisible(visible: Boolean) {
            this.visible = visible
        }

        override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Only the bottom inset counts, so a bar on a side edge reads as not visible.
            val visible = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
            notifyVisibilityChanged(visible)
            // The insets go on to the view's default handling rather than being consumed here.
            return ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    interface OnNavigationBarVisibleChangedListener {
        fun onNavigationBarVisibleChanged(visible: Boolean, navigationBarHeight: Int)
    }
}
