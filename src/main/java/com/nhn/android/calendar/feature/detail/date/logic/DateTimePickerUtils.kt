/*
 * Applies theme colours from ThemeResourceUtils to a WheelDateTimePicker in one of two styles. The
 * plain style paints the picker background with theme_cal_sub. The alternate style makes the
 * picker and its option panel transparent, moves theme_cal_sub to the layout background, and gives
 * the option container a neutral colour. Both styles set the same selected-line, selected-text and
 * shadow colours.
 */
package com.nhn.android.calendar.feature.detail.date.logic

import android.app.Activity
import android.graphics.Color
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker

internal object DateTimePickerUtils {

    fun applyThemeColors(activity: Activity, dateTimePicker: WheelDateTimePicker) {
        dateTimePicker.apply {
            setBackgroundColor(ThemeResourceUtils.getColor(activity, R.color.theme_cal_sub))
            setSelectedLineColor(ThemeResourceUtils.getColor(activity, R.color.theme_line_sub_info_alpha_40))
            setSelectedTextColor(ThemeResourceUtils.getColor(activity, R.color.theme_date))
            setShadowColor(ThemeResourceUtils.getColor(activity, R.color.theme_cal_sub_alpha_50))
        }
    }

    fun applyAlternateThemeColors(activity: Activity, dateTimePicker: WheelDateTimePicker) {
        // Every colour is resolved from the activity's theme before the apply block runs.
        val themeCalSub = ThemeResourceUtils.getColor(activity, R.color.theme_cal_sub)
        val background = ThemeResourceUtils.getColor(activity, R.color.theme_cal_sub_alpha_50)
        val optionOnSurface = ThemeResourceUtils.getColor(activity, R.color.theme_line_sub_info_alpha_40)
        val textColor = ThemeResourceUtils.getColor(activity, R.color.theme_date)
        val neutralBackgroundDefault = ThemeResourceUtils.getColor(activity, R.color.greenNeutralBackgroundDefault)

        dateTimePicker.apply {
            // The picker itself stays transparent, and theme_cal_sub is set on the layout behind
            // it instead.
            setBackgroundColor(Color.TRANSPARENT)
            setLayoutBackgroundColor(themeCalSub)
            optionPanel.setBackgroundColor(Color.TRANSPARENT)
            optionContainer.setBackgroundColor(neutralBackgroundDefault)
            setSelectedLineColor(optionOnSurface)
            setSelectedTextColor(textColor)
            setShadowColor(background)
        }
    }
}
