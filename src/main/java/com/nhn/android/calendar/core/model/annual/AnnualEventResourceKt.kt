@file:JvmName("AnnualEventResourceKt")

package com.nhn.android.calendar.core.model.annual

import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource

/**
 * Builds an all-day annual entry whose origin and display ranges all start and end on
 * annualEventDate.
 */
fun AnnualEventResource.toSimpleScheduleResource(): SimpleScheduleResource {
    // The unnamed arguments are matched by position, so the constructor's parameter order must
    // stay as it is.
    return SimpleScheduleResource(
        originStartDate = annualEventDate,
        originEndDate = annualEventDate,
        dateStart = annualEventDate,
        dateEnd = annualEventDate,
        null,
        scheduleType = ScheduleType.ANNUAL,
        isAllDay = true,
        name = annualEventName,
        false,
        colorValue = CategoryColorType.CATEGORY_COLOR_35.colorId,
        1,
        null,
        null,
        dateType = EventDateType.SOLAR,
        annualType = annualEventType,
        scheduleId = -1L
    )
}
