/*
 * Immutable value for one schedule entry, keeping original bounds and display bounds as Temporal
 * so each can be a plain date or a zoned date-time. It also carries the schedule type, text,
 * colour, sticker and identifiers.
 */
package com.nhn.android.calendar.core.model.schedule

import com.nhn.android.calendar.core.model.annual.AnnualEventType
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.Temporal

/**
 * When not supplied, the ids default to -1, and place, rRule, schedulePath and recurrenceId
 * default to an empty string; until, annualEventType and stickerPosition default to null.
 */
data class SimpleScheduleResource(
    val originStart: Temporal,
    val originEnd: Temporal,
    val start: Temporal,
    val end: Temporal,
    val until: ZonedDateTime? = null,
    val type: ScheduleType,
    val isDays: Boolean,
    val content: String,
    val isCompleted: Boolean,
    val colorId: Int,
    val stickerId: Int,
    val createDate: LocalDateTime?,
    val zoneId: ZoneId?,
    val dateType: EventDateType = EventDateType.SOLAR,
    val isWaitSchedule: Boolean = false,
    val annualEventType: AnnualEventType? = null,
    val eventId: Long = -1,
    val place: String = "",
    val calendarId: Long = -1,
    val isRepeat: Boolean = false,
    val subjectId: Long = -1,
    val rRule: String = "",
    val stickerPosition: Int? = null,
    val schedulePath: String = "",
    val recurrenceId: String = "",
    /** True when the display end falls after the display start (set by normalizeForDisplay). */
    val isOverDate: Boolean = false,
)
