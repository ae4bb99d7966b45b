/*
 * Holds an immutable snapshot of the day screen's display settings, which DayScreen supplies to
 * its descendants through LocalDaySettings. Every display flag defaults to true, and the
 * coach-mark and drawer flags default to false.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType

/**
 * DayScreen 에서 세팅관련된 값들을 관리하기 위해 사용할 model 값.
 */
data class DaySettings(
    val isBlueSaturday: Boolean = true,
    val isShowWeather: Boolean = true,
    val isShowHoliday: Boolean = true,
    val isShowLunar: Boolean = true,
    val isShowSolarTerm: Boolean = true,
    val isDayViewPhotoVisible: Boolean = true,
    val dualViewType: DualViewType = DualViewType.DUAL,
    val dayViewType: DayViewType = DayViewType.DAY_LIST,
    val isDualViewModeOn: Boolean = true,
    val needToShowBriefingCoachMark: Boolean = false,
    val isDrawerOpened: Boolean = false
) {
    /**
     * Computed once at construction and stored, which stays consistent because every field is a
     * val; copy() recomputes it. With the default DUAL it is true, and it is always the negation
     * of isDualViewDay().
     */
    val isDualViewNotDay = dualViewType != DualViewType.DAY
    /**
     * True only for TIME_LINE, so the default DAY_LIST gives false.
     */
    fun isTimeLineView() = dayViewType == DayViewType.TIME_LINE
    fun isDualViewDay() = dualViewType == DualViewType.DAY
}
