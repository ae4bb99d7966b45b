/*
 * Maps schedule data in two steps: the database SimpleEventEntity becomes a
 * SimpleScheduleResource, which can then become the ScheduleModel. Each step copies fields by
 * name, and only a few values are derived along the way.
 */
package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.database.event.model.SimpleEventEntity
import com.nhn.android.calendar.core.mobile.database.event.model.createDateTime
import com.nhn.android.calendar.core.mobile.database.event.model.isMaster
import com.nhn.android.calendar.core.mobile.database.event.model.isRepeatWithRule
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource

/**
 * originStart and originEnd start out as copies of start and end. isWaitSchedule is true only when
 * the entity is both a master and waiting. isRepeat uses isRepeatWithRule rather than any raw
 * flag.
 */
internal fun SimpleEventEntity.toSimpleScheduleResource(): SimpleScheduleResource {
    return SimpleScheduleResource(
        eventId = eventId,
        start = start,
        end = end,
        originStart = start,
        originEnd = end,
        type = type,
        isDays = isDays,
        content = content,
        isCompleted = isCompleted,
        colorId = colorId,
        stickerId = stickerId,
        createDate = createDateTime,
        zoneId = zoneId,
        isWaitSchedule = isMaster && isWait,
        place = place,
        calendarId = calendarId,
        isRepeat = isRepeatWithRule,
        rRule = rrule,
        until = repeatEndDateTime,
        dateType = dateType,
        subjectId = subjectId,
        schedulePath = schedulePath,
        recurrenceId = recurrenceId
    )
}

/**
 * Repeat rule, until, isRepeat, dateType and colour-independent extras such as rRule are not
 * passed on, so ScheduleModel does not receive them here. A null zoneId is replaced by
 * AppClock.getZone() at the moment of mapping.
 */
internal fun SimpleScheduleResource.toScheduleModel(): ScheduleModel {
    return ScheduleModel(
        id = eventId,
        originStart = originStart,
        originEnd = originEnd,
        start = start,
        end = end,
        type = type,
        isDays = isDays,
        content = content,
        place = place,
        isComplete = isCompleted,
        isWait = isWaitSchedule,
        stickerId = stickerId,
        colorId = colorId,
        calendarId = calendarId,
        subjectId = subjectId,
        createDateTime = createDate,
        zoneId = zoneId ?: AppClock.getZone(),
        schedulePath = schedulePath,
        recurrenceId = recurrenceId
    )
}
