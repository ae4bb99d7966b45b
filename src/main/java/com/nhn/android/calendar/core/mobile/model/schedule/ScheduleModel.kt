package com.nhn.android.calendar.core.mobile.model.schedule

import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.Temporal

/**
 * 일자 이벤트
 */
data class ScheduleModel(
    val id: Long,
    val originStart: Temporal?,
    val originEnd: Temporal?,
    val start: Temporal?,
    val end: Temporal?,
    val type: ScheduleType,
    val isDays: Boolean,
    val content: String,
    val place: String,
    val isComplete: Boolean,
    val isWait: Boolean,
    val stickerId: Int,
    val colorId: Int,
    val calendarId: Long,
    val subjectId: Long,
    val createDateTime: LocalDateTime?,
    val zoneId: ZoneId,
    val description: String = "",
    val annualEventType: AnnualEventType? = null,
    val files: List<FileResource>? = null,
    val isAnniversaryYearlyRepeat: Boolean = false,
    val isAnniversaryStarted: Boolean = false,
    val anniversaryDDay: Int = -1,
    val habitRepeatCount: Int = 0,
    val schedulePath: String = "",
    val recurrenceId: String = "",
)
