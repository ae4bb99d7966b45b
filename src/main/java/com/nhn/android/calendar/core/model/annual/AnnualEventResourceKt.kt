/*
 * Converts an annual event into a single-day, all-day schedule resource of ANNUAL type, keeping
 * its name and type.
 */
@file:JvmName("AnnualEventResourceKt")

package com.nhn.android.calendar.core.model.annual

import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource

fun AnnualEventResource.toSimpleScheduleResource(): SimpleScheduleResource {
    // The original and displayed start and end are all the event date, so the entry covers exactly
    // that one day. Every annual event gets the same color and an eventId of -1.
    return SimpleScheduleResource(
        originStart = annualEventDate,
        originEnd = annualEventDate,
        start = annualEventDate,
        end = annualEventDate,
        null,
        type = ScheduleType.ANNUAL,
        isDays = true,
        content = annualEventName,
        false,
        colorId = CategoryColorType.CATEGORY_COLOR_35.colorId,
        1,
        null,
        null,
        dateType = EventDateType.SOLAR,
        annualEventType = annualEventType,
        eventId = -1L
    )
}
