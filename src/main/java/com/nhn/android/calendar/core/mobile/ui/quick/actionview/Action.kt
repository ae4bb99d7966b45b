package com.nhn.android.calendar.core.mobile.ui.quick.actionview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * One entry of a QuickActionView, read from a menu item: its id, icon and title.
 */
class Action(
    val id: Int,
    val icon: Drawable?,
    val title: CharSequence,
) {
    /**
     * How an action's button is drawn; without a background list the view's button colours apply.
     */
    class Config(val context: Context) {
        var backgroundColorStateList: ColorStateList? = null
    }
}
