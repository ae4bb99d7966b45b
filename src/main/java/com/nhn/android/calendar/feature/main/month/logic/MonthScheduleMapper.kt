/*
 * Converts between SimpleScheduleResource and MonthSchedule, for one item or a whole collection.
 * Only toMonthSchedule changes values: it swaps originEnd for a display end and fills a null
 * zoneId with AppClock's zone. The reverse mapping passes each field straight through.
 * toEpochDayMap groups the converted lists by epoch day, and toSimpleScheduleResources maps a list
 * back.
 */
package com.nhn.android.calendar.feature.main.month.logic

import androidx.collection.LongSparseArray

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.util.DisplayDateUtils
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource

import java.time.LocalDate

internal fun SimpleScheduleResource.toMonthSchedule(): MonthSchedule {
    return MonthSchedule(
        originStart = originStart,
        originEnd = DisplayDateUtils.getDisplayEnd(originStart, originEnd),
        start = start,
        end = end,
        type = type,
        isDays = isDays,
        content = content,
        isCompleted = isCompleted,
        colorId = colorId,
        stickerId = stickerId,
        createDate = createDate,
        zoneId = zoneId ?: AppClock.getZone(),
        isWaitSchedule = isWaitSchedule,
        annualEventType = annualEventType,
        eventId = eventId,
        place = place,
        calendarId = calendarId,
        subjectId = subjectId,
        schedulePath = schedulePath,
        recurrenceId = recurrenceId
    )
}

fun MonthSchedule.toSimpleScheduleResource(): SimpleScheduleResource {
    return SimpleScheduleResource(
        originStart = originStart,
        originEnd = originEnd,
        start = start,
        end = end,
        type = type,
        isDays = isDays,
        content = content,
        isCompleted = isCompleted,
        colorId = colorId,
        stickerId = stickerId,
        createDate = createDate,
        zoneId = zoneId,
        isWaitSchedule = isWaitSchedule,
        annualEventType = annualEventType,
        eventId = eventId,
        place = place,
        calendarId = calendarId,
        subjectId = subjectId,
        schedulePath = schedulePath,
        recurrenceId = recurrenceId
    )
}

fun Map<LocalDate, List<SimpleScheduleResource>>.toEpochDayMap(): LongSparseArray<List<MonthSchedule>> {
    val map = LongSparseArray<List<MonthSchedule>>()

    // Entries are read from a HashMap copy of the receiver. LongSparseArray orders its keys
    // itself, and distinct dates give distinct keys, e.g. 1970-01-02 becomes key 1.
    HashMap(this).forEach { (localDate, schedules) ->
        map.put(
            localDate.toEpochDay(),
            schedules.map { it.toMonthSchedule() }.toList()
        )
    }

    return map
}

fun List<MonthSchedule>.toSimpleScheduleResources(): List<SimpleScheduleResource> {
    // An empty list yields an empty list.
    return map {
        it.toSimpleScheduleResource()
    }.toList()
}
