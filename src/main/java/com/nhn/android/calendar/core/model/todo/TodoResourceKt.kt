@file:JvmName("TodoResourceKt")

package com.nhn.android.calendar.core.model.todo

import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource

/**
 * Returns null when endDate is null. Otherwise all four date arguments equal endDate, and the item
 * is marked done only when completeType is DONE.
 */
fun TodoResource.toSimpleScheduleResource(): SimpleScheduleResource? {
    return endDate?.let { date ->
        SimpleScheduleResource(
            date,
            date,
            date,
            date,
            null,
            ScheduleType.TODO,
            true,
            todoContent,
            completeType == TodoCompleteType.DONE,
            colorId,
            1,
            createDateTime,
            null,
            EventDateType.SOLAR,
            eventId = todoId
        )
    }
}

fun List<TodoResource>.toSimpleScheduleResources(): List<SimpleScheduleResource> {
    return mapNotNull { it.toSimpleScheduleResource() }
}
