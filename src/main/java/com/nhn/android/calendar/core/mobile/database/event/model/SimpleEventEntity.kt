/*
 * Holds one calendar event row as an immutable value: its id, time span, schedule type, repeat
 * rule, zone, access role and display fields, with place, schedulePath and recurrenceId defaulting
 * to empty strings.
 */
package com.nhn.android.calendar.core.mobile.database.event.model

import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.Temporal

/**
 * start and end are typed as Temporal; the extension properties read each as a ZonedDateTime when
 * it is one and otherwise as a LocalDate, using zoneId for the zone.
 */
data class SimpleEventEntity(
    val eventId: Long,
    val start: Temporal,
    val end: Temporal,
    val type: ScheduleType,
    val isDays: Boolean,
    val content: String,
    val isCompleted: Boolean,
    val colorId: Int,
    val stickerId: Int,
    val calendarId: Long,
    val rrule: String,
    val dateType: EventDateType,
    val repeatCompositionType: Int,
    val zoneId: ZoneId,
    val createDate: String,
    val repeatEndDateTime: ZonedDateTime,
    val isWait: Boolean,
    val aclRole: ACLRole,
    val subjectId: Long,
    val place: String = "",
    val schedulePath: String = "",
    val recurrenceId: String = "",
)
