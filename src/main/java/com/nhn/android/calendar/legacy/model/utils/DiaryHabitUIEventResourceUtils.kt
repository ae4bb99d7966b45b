/*
 * Extension helpers that drop diary-type entries from nullable lists of schedule models, month
 * schedules and UI event resources. They also test a month schedule for diary type or a theme for
 * habit type. Each list filter returns an empty list for a null receiver, so callers never get
 * null back.
 */
package com.nhn.android.calendar.legacy.model.utils

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.ui.UiTheme
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

fun List<ScheduleModel>?.excludeDiarySchedules(): List<ScheduleModel> {
    return this?.filter { it.type != ScheduleType.DIARY } ?: emptyList()
}

fun List<MonthSchedule>?.excludeDiaryMonthSchedules(): List<MonthSchedule> {
    return this?.filter { it.type != ScheduleType.DIARY } ?: emptyList()
}

fun List<UIEventResource>?.excludeDiaryResources(): List<UIEventResource> {
    return this?.filter { it.type != ScheduleType.DIARY } ?: emptyList()
}

fun MonthSchedule.isDiary(): Boolean {
    return type == ScheduleType.DIARY
}

fun UiTheme.isHabitTheme(): Boolean {
    return ScheduleType.isHabit(this.scheduleType)
}
