/*
 * Holds the month view settings; only monthFontSize has to be passed, and horizontal layout
 * defaults to true.
 */
package com.nhn.android.calendar.domain.setting.model

import com.nhn.android.calendar.core.mobile.ui.DayOfWeekSettings
import com.nhn.android.calendar.core.model.setting.MonthFontSize

data class MonthSetting(
    val dayOfWeekSettings: DayOfWeekSettings = DayOfWeekSettings(),
    val isHorizontal: Boolean = true,
    val monthFontSize: MonthFontSize,
)
