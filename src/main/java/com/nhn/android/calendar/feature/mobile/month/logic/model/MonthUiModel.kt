/*
 * Carries one schedule entry as the month view draws it. It keeps originStartDate beside startDate
 * and endDate, plus display flags, color and sticker ids, the schedule type, and a sticker
 * position that may be null.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.model

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.LocalDate

data class MonthUiModel(
    val originStartDate: LocalDate,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val isHideCircle: Boolean,
    val isDays: Boolean,
    val content: String,
    val isCompleted: Boolean,
    val colorId: Int,
    val isWaitSchedule: Boolean,
    val isHoliday: Boolean,
    val stickerId: Int,
    val scheduleType: ScheduleType,
    val isLunar: Boolean,
    val stickerPosition: Int?,
)
