/*
 * Adds derived views of SimpleEventEntity as extension properties. They turn its Temporal start
 * and end into dates or zoned times, parse the stored creation text, and reduce stored codes and
 * enums to flags. distinctEvents merges a list, keeping one entry per linked schedule and
 * occurrence.
 */
@file:JvmName("SimpleEventEntityKt")

package com.nhn.android.calendar.core.mobile.database.event.model

import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime

val SimpleEventEntity.startLocalDate: LocalDate
    get() {
        return start.toLocalDateOption()
    }

val SimpleEventEntity.endLocalDate: LocalDate
    get() {
        return end.toLocalDateOption()
    }

val SimpleEventEntity.startZonedDateTime: ZonedDateTime
    get() = if (start is ZonedDateTime) {
        start
    } else {
        ZonedDateTime.of(start as LocalDate, LocalTime.MIN, zoneId)
    }

val SimpleEventEntity.endZonedDateTime: ZonedDateTime
    get() = if (end is ZonedDateTime) {
        end
    } else {
        ZonedDateTime.of(end as LocalDate, LocalTimeSupport.END_OF_DAY, zoneId)
    }

val SimpleEventEntity.createDateTime: LocalDateTime?
    get() {
        // An empty createDate means no creation time. Non-empty text that does not match the ISO
        // formatter makes parse throw.
        return if (createDate.isEmpty()) {
            null
        } else {
            LocalDateTime.parse(createDate, DateTimeFormatters.isoDateTime)
        }
    }

val SimpleEventEntity.isAllDaySchedule: Boolean
    get() = type.isAllDaySchedule()

val SimpleEventEntity.isRepeatWithRule: Boolean
    get() = repeatCompositionType == RepeatCompositionType.REPEAT.dbCode && rrule.isNotEmpty()

val SimpleEventEntity.isSolar: Boolean
    get() = dateType == EventDateType.SOLAR

val SimpleEventEntity.isMaster: Boolean
    get() = aclRole == ACLRole.MASTER

val SimpleEventEntity.isAnniversary: Boolean
    get() = type == ScheduleType.ANNIVERSARY

// Events with a schedule path are deduplicated by (schedulePath, recurrenceId) and appended after the others.
fun List<SimpleEventEntity>.distinctEvents(): List<SimpleEventEntity> {
    // partition keeps the input order within each group.
    val (sharedLinked, origin) = partition { it.schedulePath.isNotEmpty() }

    // distinctBy keeps the first of each pair. For example, [A(""), B(p1,r1), C(""), D(p1,r1)]
    // gives [A, C, B]. Events with an empty path are never deduplicated.
    return origin + sharedLinked.distinctBy { listOf(it.schedulePath, it.recurrenceId) }
}
