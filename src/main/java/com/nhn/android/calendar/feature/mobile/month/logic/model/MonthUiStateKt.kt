/*
 * Gives helpers over the month state and its schedule models: layout-type checks, conversion of a
 * schedule resource into a MonthUiModel, and filters that decide whether a schedule is drawn and
 * how. The JvmName annotation fixes the name of the generated class that Java callers see.
 */
@file:JvmName("MonthUiStateKt")

package com.nhn.android.calendar.feature.mobile.month.logic.model

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.getEndDate
import com.nhn.android.calendar.core.model.schedule.getOriginStartDate
import com.nhn.android.calendar.core.model.schedule.getStartDate

fun MonthUiState.isHorizontal(): Boolean {
    return monthLayoutType == MonthLayoutType.HORIZONTAL
}

fun MonthUiState.isVertical(): Boolean {
    return monthLayoutType == MonthLayoutType.VERTICAL
}

fun SimpleScheduleResource.toMonthUiModel() = MonthUiModel(
    originStartDate = getOriginStartDate(),
    startDate = getStartDate(),
    endDate = getEndDate(),
    isHideCircle = run { type == ScheduleType.ANNUAL || type == ScheduleType.LUNAR },
    isDays = isDays,
    content = content,
    isCompleted = isCompleted,
    colorId = colorId,
    isWaitSchedule = isWaitSchedule,
    isHoliday = annualEventType?.isHoliday() ?: false,
    stickerId = stickerId,
    scheduleType = type,
    isLunar = dateType.isLunar(),
    stickerPosition = stickerPosition,
)

/**
 * Every type other than GENERAL and HABIT_GENERAL is displayable. Those two are displayable only
 * when isDays is set, so a timed GENERAL schedule returns false.
 */
fun MonthUiModel.isDisplayable(): Boolean {
    return (this.scheduleType != ScheduleType.GENERAL && this.scheduleType != ScheduleType.HABIT_GENERAL) ||
        isDays
}

/**
 * Day-long and multi-day schedules are drawn as filled bars; timed single-day ones get a side bar
 * on a timed-block background instead.
 */
fun MonthUiModel.isMarkedSchedule(): Boolean {
    // Unequal dates also count, so a timed schedule that runs past midnight into the next date is
    // marked.
    return isDays || startDate != endDate
}
