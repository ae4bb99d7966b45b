/*
 * Looks up color, drawable and integer-array resources through whichever UI object the caller
 * holds, so each lookup uses that object's context.
 */
package com.nhn.android.calendar.core.common.support.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * 테마에 따라 달라지는 색, Drawable 등의 리소스를 조회하기 위한 유틸 클래스
 *
 */
object ThemeResourceUtils {
    /**
     * Every getColor overload ends in ContextCompat.getColor; the overloads differ only in how the
     * Context is obtained.
     */
    @JvmStatic
    @ColorInt
    fun getColor(activity: AppCompatActivity, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(activity, colorRes)
    }

    @JvmStatic
    @ColorInt
    fun getColor(fragment: Fragment, @ColorRes colorRes: Int): Int {
        // requireContext throws when the fragment is not attached to a context, so call this only
        // while it is attached.
        return ContextCompat.getColor(fragment.requireContext(), colorRes)
    }

    @JvmStatic
    @ColorInt
    fun getColor(view: View, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(view.context, colorRes)
    }

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    @JvmStatic
    fun getDrawable(appCompatActivity: AppCompatActivity, @DrawableRes drawableRes: Int): Drawable? {
        // The activity's drawable is looked up with its window decor view's context, through the
        // View overload.
        return getDrawable(appCompatActivity.window.decorView, drawableRes)
    }

    @JvmStatic
    fun getDrawable(view: View, @DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(view.context, drawableRes)
    }

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    @JvmStatic
    fun getIntArray(context: Context, @ArrayRes id: Int): IntArray {
        return context.resources.getIntArray(id)
    }
}
