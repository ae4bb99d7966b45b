/*
 * Every colour method ends in ThemeResourceUtils.getColor with the same context or view. So
 * getColor, getThemeColor and getContextThemeColor return the same value for the same arguments.
 * getDrawable likewise forwards to ThemeResourceUtils and may return null.
 */
package com.nhn.android.calendar.core.common.support.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Colours and drawables resolved against the theme of the given context or view.
 */
object ContextUtils {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ThemeResourceUtils.getColor(context, colorRes)

    @JvmStatic
    @ColorInt
    fun getColor(view: View, @ColorRes colorRes: Int): Int = ThemeResourceUtils.getColor(view, colorRes)

    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    @ColorInt
    fun getThemeColor(view: View, @ColorRes colorRes: Int): Int = getColor(view, colorRes)

    @JvmStatic
    @ColorInt
    fun getContextThemeColor(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        ThemeResourceUtils.getDrawable(context, drawableRes)
}
