/*
 * Immutable snapshot of the day-view settings, built by toDayUserData, so a day view reads one
 * value object instead of the whole UserData.
 */
package com.nhn.android.calendar.core.model.setting

import com.nhn.android.calendar.core.model.schedule.ScheduleViewType

data class DayUserData(
    val isBlueSaturday: Boolean,
    val isShowWeather: Boolean,
    val isShowHoliday: Boolean,
    val isShowLunar: Boolean,
    val isShowSolarTerm: Boolean,
    val isDayViewFromWeekView: Boolean,
    val isDayViewPhotoVisible: Boolean,
    val scheduleViewType: ScheduleViewType,
    val dualViewType: DualViewType,
    val dayViewType: DayViewType,
    val isDualViewModeOn: Boolean,
)
