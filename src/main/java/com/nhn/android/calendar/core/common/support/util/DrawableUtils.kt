/*
 * Builds tinted drawables for view states. Each source drawable gets its own tinted, mutated
 * wrapper, and the two wrappers are combined into a StateListDrawable that shows the active one
 * for focused, checked, selected, pressed or activated states and the default one otherwise.
 */
package com.nhn.android.calendar.core.common.support.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.jvm.JvmStatic

object DrawableUtils {

    @JvmStatic
    fun makeStateListDrawable(
        defaultDrawable: Drawable,
        drawable: Drawable,
        @ColorInt normalStateColor: Int,
        @ColorInt activeStateColor: Int,
    ): Drawable {

        val wrappedNormalStateDrawable = wrapTint(defaultDrawable, normalStateColor)
        val wrappedActiveDrawable = wrapTint(drawable, activeStateColor)

        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), wrappedActiveDrawable)
            addState(intArrayOf(android.R.attr.state_checked), wrappedActiveDrawable)
            addState(intArrayOf(android.R.attr.state_selected), wrappedActiveDrawable)
            addState(intArrayOf(android.R.attr.state_pressed), wrappedActiveDrawable)
            addState(intArrayOf(android.R.attr.state_activated), wrappedActiveDrawable)
            // StateListDrawable uses the first matching state set, and an empty set matches any
            // state, so this fallback must be added last.
            addState(intArrayOf(), wrappedNormalStateDrawable)
        }
    }

    @JvmStatic
    fun wrapTint(drawable: Drawable, @ColorInt color: Int): Drawable {
        val wrapDrawable = DrawableCompat.wrap(drawable)
        // Mutating gives the wrapper its own state, so the tint set here does not recolor other
        // drawables sharing the same constant state.
        val mutatedDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(mutatedDrawable, color)
        return mutatedDrawable
    }
}
