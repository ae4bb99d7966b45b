package com.nhn.android.calendar.support.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Lets accessibility services announce a plain layout as another widget class, such as a button.
 */
object AccessibilityDelegateUtils {

    @JvmStatic
    fun setAccessibilityClassName(view: View, className: String) {
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = className
                }
            },
        )
    }

    /**
     * As setAccessibilityClassName, and the view is announced as clickable.
     */
    @JvmStatic
    fun setButtonMode(view: View, className: String) {
        setAccessibilityClassName(view, className)
        view.isClickable = true
    }
}
