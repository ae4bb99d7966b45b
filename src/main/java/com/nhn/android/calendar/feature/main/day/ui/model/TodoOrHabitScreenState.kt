/*
 * Holds the immutable display state of one to-do or habit row on the day screen. It exposes the id
 * as its state name and derives a date text and a habit flag from its fields.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.model.day.DayScreenState
import com.nhn.android.calendar.core.mobile.ui.model.ScheduleColorType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal

@Immutable
data class TodoOrHabitScreenState(
    val id: Long = 0,
    val content: String = "",
    val description: String = "",
    val scheduleType: ScheduleType = ScheduleType.TODO,
    val start: Temporal? = null,
    val end: Temporal? = null,
    val zoneId: ZoneId? = null,
    val selectedDateTime: ZonedDateTime? = null,
    val colorId: Int = 1,
    val sticker: Any? = null,
    val stickerContentDescription: String? = null,
    val scheduleColorType: ScheduleColorType = ScheduleColorType.DEFAULT,
    val isComplete: Boolean = false,
) : DayScreenState {

    /**
     * The name is the id's decimal text, so two states with the same id report the same name.
     */
    override fun getStateName(): String = id.toString()

    /**
     * Computed once when the instance is built, not on each read. It is null when selectedDateTime
     * is null, otherwise a hyphenated year-month-day string.
     */
    val selectedDateText = selectedDateTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

    val isHabit: Boolean get() = scheduleType.isHabit()
}
