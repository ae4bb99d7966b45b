/*
 * Holds the immutable data for binding a recommended event: calendar, content, start and end
 * times, lunar type, sticker, color and time zone.
 */
package com.nhn.android.calendar.ui.write.recommend

import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.model.type.LunarType
import com.nhn.android.calendar.support.date.Datetime

data class RecommendEventBindModel(
    val calendarId: Long,
    val content: String?,
    val startDatetime: Datetime,
    val endDatetime: Datetime,
    val allDay: Boolean,
    val lunarType: LunarType,
    val isMultipleDays: Boolean,
    val stickerId: Int,
    val categoryColor: CategoryColor?,
    val eventTzId: String?,
) {
    /**
     * isAllDay only returns allDay, with no further logic.
     */
    val isAllDay: Boolean
        get() = allDay
}
