/*
 * Chooses the spacing and text size for schedules in the weekly month view from the user's
 * MonthFontSize setting.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.model.setting.MonthFontSize

internal data class WeeklyScheduleDimens(
    val scheduleTopMargin: Dp,
    val scheduleTextSize: Dp,
    val scheduleGapMargin: Dp,
)

internal fun MonthFontSize.toWeeklyScheduleDimens(): WeeklyScheduleDimens {
    return when (this) {
        MonthFontSize.SMALL -> WeeklyScheduleDimens(24.dp, 9.dp, 5.dp)
        MonthFontSize.MEDIUM -> WeeklyScheduleDimens(24.dp, 10.dp, 5.dp)
        // The top margin is 24.dp for every size; LARGE alone widens the gap, to 6.dp instead of
        // 5.dp.
        MonthFontSize.LARGE -> WeeklyScheduleDimens(24.dp, 11.dp, 6.dp)
    }
}
