/*
 * Read view of one schedule entry for the UI, with timing, repeat, text, color and calendar
 * values. displayStart and displayEnd are its only writable properties.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.mobile.model.ui.UiTheme
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime

interface UIEventResource : Cloneable, UiTheme {
    val isAllDay: Boolean

    val repeatKey: Long

    val recurrenceEnd: Datetime?

    val content: String?

    val end: Datetime?

    val key: Long

    val location: String?

    val start: Datetime?

    val type: ScheduleType?

    val originalEnd: Datetime?

    var displayEnd: Datetime?

    val eventDateType: EventDateType?

    val color: Int

    val calendarId: Long

    val isMultiDay: Boolean

    val isRecurring: Boolean

    /**
     * False unless an implementer overrides it.
     */
    fun isCompleted(): Boolean = false

    /**
     * Public and narrowed to UIEventResource, so callers get the copy without casting from Object.
     */
    public override fun clone(): UIEventResource

    var displayStart: Datetime?

    companion object {
        /**
         * Key value meaning no key is assigned.
         */
        const val UNSET_KEY = -1L
    }
}
