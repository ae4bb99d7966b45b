package com.nhn.android.calendar.core.mobile.ui.quick.actionview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * The round button of one action. Its colour follows its pressed and selected states through the
 * config's (or the view's) colour list.
 */
@SuppressLint("ViewConstructor")
class ActionView(
    context: Context,
    val action: Action,
    config: Action.Config,
    buttonColors: ColorStateList?,
    @ColorInt primaryColor: Int,
) : FrameLayout(context) {

    init {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            color = config.backgroundColorStateList ?: buttonColors ?: ColorStateList.valueOf(primaryColor)
        }
        val icon = action.icon
        if (icon != null) {
            addView(ImageView(context).apply { setImageDrawable(icon) }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        } else {
            // A menu item without an icon shows its title.
            addView(
                TextView(context).apply {
                    text = action.title
                    setTextColor(Color.WHITE)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    gravity = Gravity.CENTER
                },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER),
            )
        }
        contentDescription = action.title
        isClickable = true
    }

    /** The centre of the button in this view's own coordinates. */
    fun getCircleCenterPoint(): Point = Point(width / 2, height / 2)
}
