/*
 * Resolves colors, drawables and integer arrays from resource ids. The overloads take a Context,
 * View, AppCompatActivity or Fragment, and each reduces it to a Context before calling
 * ContextCompat or Resources. The values come from that context's resources, so its configuration,
 * for example night mode, decides which variant is returned.
 */
package com.nhn.android.calendar.support.util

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

object ThemeResourceUtils {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    @JvmStatic
    @ColorInt
    fun getColorFromView(view: View, @ColorRes id: Int): Int {
        return ContextCompat.getColor(view.context, id)
    }

    @JvmStatic
    @ColorInt
    fun getColorFromActivity(activity: AppCompatActivity, @ColorRes id: Int): Int {
        return ContextCompat.getColor(activity, id)
    }

    @JvmStatic
    @ColorInt
    fun getColorFromFragment(fragment: Fragment, @ColorRes id: Int): Int {
        // A fragment's context is null while it is not attached, and !! then throws
        // NullPointerException, so call this only while the fragment is attached.
        return ContextCompat.getColor(fragment.context!!, id)
    }

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? {
        // Nullable result, so callers must handle the case where no drawable is returned.
        return ContextCompat.getDrawable(context, id)
    }

    @JvmStatic
    fun getDrawableFromView(view: View, @DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(view.context, id)
    }

    @JvmStatic
    fun getDrawableFromActivity(appCompatActivity: AppCompatActivity, @DrawableRes id: Int): Drawable? {
        // Resolves through the context of the window's decor view rather than the activity itself.
        return getDrawableFromView(appCompatActivity.window.decorView, id)
    }

    @JvmStatic
    fun getIntArray(context: Context, @ArrayRes arrayResId: Int): IntArray {
        // Resources.getIntArray throws Resources.NotFoundException when the id does not exist.
        return context.resources.getIntArray(arrayResId)
    }
}
