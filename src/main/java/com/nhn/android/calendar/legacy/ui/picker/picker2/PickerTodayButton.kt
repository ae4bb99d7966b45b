/*
 * Builds a styled "today" button whose background tint and text color switch from a default color
 * to an active color when pressed, focused, selected or checked. Both state lists are built from
 * the color fields. initView() applies them once during construction, and
 * setColor()/setSelectedTextColor() rebuild them through applyColors() after changing a field.
 */
package com.nhn.android.calendar.legacy.ui.picker.picker2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.nhn.android.calendar.core.mobile.ui.extension.dpToPx
import com.nhn.android.calendar.legacy.ui.picker.R

class PickerTodayButton : AppCompatButton {

    /**
     * Property initializers run before the constructor body, so these values are ready when
     * initView() uses them.
     */
    private val todayButtonBackground = AppCompatResources.getDrawable(context, R.drawable.selector_picker_today_button)
    private val strokeColor = context.getColor(R.color.theme_element_stroke_2)
    private val textColor = context.getColor(R.color.theme_text_body)
    private var fillColor = context.getColor(R.color.theme_calendar_purple)
    private var selectedTextColor = Color.WHITE

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initView()
        // Set after initView() so the "today" text is not shown in upper case.
        isAllCaps = false
    }

    /**
     * ColorStateList uses the first entry whose states match, so the empty state set must stay
     * last as the fallback. For example, a pressed button gets activeColor and an idle one gets
     * defaultColor.
     */
    private fun createStateList(defaultColor: Int, activeColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(),
        )

        val colors = intArrayOf(
            activeColor,
            activeColor,
            activeColor,
            activeColor,
            defaultColor,
        )

        return ColorStateList(states, colors)
    }

    private fun initView() {
        isFocusable = true
        isClickable = true
        val hPadding = context.dpToPx(14)
        val vPadding = context.dpToPx(8)
        setPadding(hPadding, vPadding, hPadding, vPadding)
        background = todayButtonBackground
        // The background uses the stroke color normally and fillColor in the active states.
        ViewCompat.setBackgroundTintList(this, createStateList(strokeColor, fillColor))
        text = context.getString(R.string.today)
        // The TextView textSize property is in scaled pixels, so this is 15sp.
        textSize = 15f
        setTextColor(createStateList(textColor, selectedTextColor))
    }

    /**
     * Rebuilds both lists so the latest field values take effect. Changing a field alone does not
     * recolor the button.
     */
    private fun applyColors() {
        ViewCompat.setBackgroundTintList(this, createStateList(strokeColor, fillColor))
        setTextColor(createStateList(textColor, selectedTextColor))
    }

    fun setColor(@ColorInt color: Int) {
        fillColor = color
        applyColors()
    }

    fun setSelectedTextColor(@ColorInt color: Int) {
        selectedTextColor = color
        applyColors()
    }
}
