/*
 * Pairs one week's schedules with its WeekSticker, which here cannot be null, unlike
 * WeekResourceList's sticker model.
 */
package com.nhn.android.calendar.model

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.model.sticker.WeekSticker

data class WeekScheduleModelList(
    val schedules: List<ScheduleModel>,
    val weekSticker: WeekSticker,
)
