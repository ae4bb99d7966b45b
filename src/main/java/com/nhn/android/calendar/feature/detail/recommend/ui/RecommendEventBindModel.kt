/*
 * Holds the display values for one recommended event: calendar id, optional content, start and end
 * Datetime, all-day and multi-day flags, lunar type, sticker id, optional category color and
 * optional time zone id.
 */
package com.nhn.android.calendar.feature.detail.recommend.ui

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.legacy.datetime.Datetime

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
     * Returns the allDay constructor value.
     */
    val isAllDay: Boolean
        get() = allDay

    /**
     * Lists every constructor property in declaration order.
     */
    override fun toString() = "RecommendEventBindModel(" +
        "calendarId=$calendarId, " +
        "content=$content, " +
        "startDatetime=$startDatetime, " +
        "endDatetime=$endDatetime, " +
        "allDay=$allDay, " +
        "lunarType=$lunarType, " +
        "isMultipleDays=$isMultipleDays, " +
        "stickerId=$stickerId, " +
        "categoryColor=$categoryColor, " +
        "eventTzId=$eventTzId)"
}
