/*
 * Maps a schedule model to a bar color category and a schedule color category, choosing waiting,
 * legal holiday, holiday or a default.
 */
package com.nhn.android.calendar.model.mapper

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.ui.model.BarColorType
import com.nhn.android.calendar.core.mobile.ui.model.ScheduleColorType
import com.nhn.android.calendar.core.model.schedule.ScheduleType

/**
 * isWait wins here, so a waiting annual entry gets WAIT, while toScheduleColorType tests the
 * annual type first and gives it a holiday color.
 */
internal fun ScheduleModel.toBarColorType(): BarColorType = when {
    isWait -> BarColorType.WAIT
    type == ScheduleType.ANNUAL -> {
        if (annualEventType?.isHoliday() == true) BarColorType.LEGAL_HOLIDAY else BarColorType.HOLIDAY
    }
    else -> BarColorType.CATEGORY
}

internal fun ScheduleModel.toScheduleColorType(): ScheduleColorType = when {
    type == ScheduleType.ANNUAL -> {
        if (annualEventType?.isHoliday() == true) ScheduleColorType.LEGAL_HOLIDAY else ScheduleColorType.HOLIDAY
    }
    isWait -> ScheduleColorType.WAIT
    else -> ScheduleColorType.DEFAULT
}
