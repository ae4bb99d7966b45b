/*
 * Extension functions project UserData into the two view-specific snapshots, copying only the
 * fields each view needs.
 */
package com.nhn.android.calendar.core.model.setting

/**
 * Three fields are renamed here: lastScheduleViewType, lastDualViewType and isDualViewModeOnOff
 * become scheduleViewType, dualViewType and isDualViewModeOn.
 */
fun UserData.toDayUserData(): DayUserData {
    return DayUserData(
        isBlueSaturday = isBlueSaturday,
        isShowWeather = isShowWeather,
        isShowHoliday = isShowHoliday,
        isShowLunar = isShowLunar,
        isShowSolarTerm = isShowSolarTerm,
        isDayViewFromWeekView = isDayViewFromWeekView,
        isDayViewPhotoVisible = isDayViewPhotoVisible,
        scheduleViewType = lastScheduleViewType,
        dualViewType = lastDualViewType,
        dayViewType = dayViewType,
        isDualViewModeOn = isDualViewModeOnOff,
    )
}

/**
 * Shares isBlueSaturday and the holiday, lunar and solar-term flags with the day snapshot, and
 * adds week start, font size and orientation.
 */
fun UserData.toMonthUserData(): MonthUserData {
    return MonthUserData(
        startDayOfWeek = startDayOfWeek,
        isBlueSaturday = isBlueSaturday,
        monthFontSize = monthFontSize,
        isShowHoliday = isShowHoliday,
        isShowLunar = isShowLunar,
        isShowSolarTerm = isShowSolarTerm,
        monthViewOrientation = monthViewOrientation,
    )
}
