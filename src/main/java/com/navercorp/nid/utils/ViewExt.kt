package com.navercorp.nid.utils

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.PopupWindow

/**
 * Shows the popup below the anchor, moved by the offsets.
 */
fun PopupWindow.show(anchor: View, offsetX: Int, offsetY: Int) {
    showAsDropDown(anchor, offsetX, offsetY)
}

/**
 * Makes accessibility services read the view as the given class ("" for no role).
 */
fun View.setAccessibilityInfo(className: String) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
        }
    }
}

/**
 * Makes accessibility services read the view as a button.
 */
fun View.setAccessibilityButtonInfo() = setAccessibilityInfo(Button::class.java.name)
