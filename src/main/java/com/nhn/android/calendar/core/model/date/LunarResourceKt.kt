/*
 * Adapts a lunar label into a schedule resource so it can be listed alongside ordinary schedules.
 */
@file:JvmName("LunarResourceKt")

package com.nhn.android.calendar.core.model.date

import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource

fun LunarResource.toSimpleScheduleResource(): SimpleScheduleResource {
    // The same date fills all four leading positions, and the entry uses the lunar schedule and
    // event-date types, a fixed category color and eventId -1 for every converted label.
    return SimpleScheduleResource(
        date,
        date,
        date,
        date,
        null,
        ScheduleType.LUNAR,
        true,
        content,
        false,
        CategoryColorType.CATEGORY_COLOR_35.colorId,
        1,
        null,
        null,
        EventDateType.LUNAR,
        eventId = -1L,
    )
}
