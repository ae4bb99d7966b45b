/*
 * Styles a picker TextView with two state lists keyed on the selected state. When selected, it
 * shows white text over the caller's background tint. Otherwise it uses the schedule-name text
 * color over the border color.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.nhn.android.calendar.core.mobile.ui.R

object PickerStyles {

    // 선택 상태에 따른 텍스트 색상과 배경 틴트 설정
    fun applyPickerStyle(view: TextView, @ColorInt selectedBackground: Int) {
        val unselectedBackground = ResourcesCompat.getColor(view.resources, R.color.theme_event_detail_edit_component_border, null)

        view.setTextColor(
            createTextColorList(
                selectedColor = Color.WHITE,
                unselectedColor = ResourcesCompat.getColor(view.resources, R.color.theme_schedule_name, null),
            ),
        )

        // Applied as a tint, so the existing background shape stays and only its color follows
        // isSelected.
        ViewCompat.setBackgroundTintList(
            view,
            createBackgroundTintList(
                selectedColor = selectedBackground,
                unselectedColor = unselectedBackground,
            ),
        )
    }

    private fun createBackgroundTintList(@ColorInt selectedColor: Int, @ColorInt unselectedColor: Int): ColorStateList {
        // ColorStateList uses the first matching state set, and the empty set matches any state,
        // so it must come last or the selected color would never apply.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(),
        )
        val colors = intArrayOf(
            selectedColor,
            unselectedColor,
        )

        return ColorStateList(states, colors)
    }

    private fun createTextColorList(@ColorInt selectedColor: Int, @ColorInt unselectedColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(),
        )
        val colors = intArrayOf(
            selectedColor,
            unselectedColor,
        )

        return ColorStateList(states, colors)
    }

}
