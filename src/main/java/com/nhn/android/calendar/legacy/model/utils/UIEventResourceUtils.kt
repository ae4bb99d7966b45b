package com.nhn.android.calendar.legacy.model.utils

import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

/**
 * Both start and end are required; if either is null, an IllegalStateException is thrown.
 */
fun UIEventResource.toDatetimeRange(): DatetimeRange {
    return start?.let { s ->
        end?.let { e ->
            DatetimeRange(s, e)
        } ?: throw IllegalStateException("start or end cannot be null")
    } ?: throw IllegalStateException("start or end cannot be null")
}

fun UIEventResource.getIdOrZero(): Int {
    return if (this is ScheduleUIResource) {
        badgeCount
    } else {
        0
    }
}

fun UIEventResource.getRepeatCompositionType(): RepeatCompositionType? {
    return if (this is ScheduleUIResource) {
        repeatComposition
    } else {
        null
    }
}

fun UIEventResource.getExtraValueOrZero(): Int {
    return if (this is ScheduleUIResource) {
        eventCode
    } else {
        0
    }
}

fun UIEventResource.isMultiDay(): Boolean {
    // All-day schedules count as multi-day even when they span one day. Otherwise an item is
    // multi-day when start.isSame(end, true) is false. A null type or null start yields false, so
    // such a resource is treated as single-day.
    return type?.isAllDaySchedule() == true || start?.isSame(end, true) == false
}

fun UIEventResource.isSingleDay(): Boolean {
    return isMultiDay().not()
}

// Flags each todo/habit item as the first and/or last of a run of adjacent todo/habit items.
fun List<UIEventResource>.markTodoHabitBoundaries(): List<UIEventResource> {
    forEachIndexed { idx, resource ->
        if (resource.type?.isTodoOrHabit() == true) {
            val previousStartTodo = getOrNull(idx - 1)?.scheduleType?.isTodoOrHabit() == true
            val nextEndTodo = getOrNull(idx + 1)?.scheduleType?.isTodoOrHabit() == true

            val shouldMarkLeft = !previousStartTodo
            val shouldMarkRight = !nextEndTodo

            when (resource) {
                is ScheduleUIResource -> {
                    resource.synced = shouldMarkLeft
                    resource.fixed = shouldMarkRight
                }

                is TodoUIResource -> {
                    resource.repeated = shouldMarkLeft
                    resource.pending = shouldMarkRight
                }
            }
        }
    }
    // Returns the same list instance, with its items mutated in place.
    return this
}

/**
 * Delegates to the completion toggle of each resource type; resources of any other type are left
 * unchanged.
 */
fun UIEventResource.resetResource() {
    when (this) {
        is ScheduleUIResource -> toggleCompleted()
        is TodoUIResource -> toggleComplete()
    }
}
