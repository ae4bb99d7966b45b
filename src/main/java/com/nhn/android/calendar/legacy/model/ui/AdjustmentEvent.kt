/*
 * Holds a schedule's display and edit state, with a main range and an optional second range that
 * start and end switch to while the second range is active.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.model.goal.GoalType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange

class AdjustmentEvent : Cloneable {
    var calendarId: Long = 0
    var displayMode: Int = 1
    var content: String? = null
    var location: String? = null
    var type: ScheduleType? = null
    var url: String? = null
    var key: Long = -1L
    var range: DatetimeRange? = null
    var untilDate: Datetime? = null
    var pending = false
    var repeated = false
    var readOnly = false
    var alarm = false
    var completed = false
    var memo: String? = null
    var label: String? = null
    var category: String? = null
    var enabled = true
    var color: Int = 0
    var syncable = false
    var secondRangeActive = false
    var kind = 0
    var secondRange: DatetimeRange? = null
    var detail: String? = null
    var meta: String? = null
    var sequence = 0
    var goalType: GoalType? = null
    var note: String? = null
    var dateType: EventDateType? = null
    var visible = false
    var title: String? = null
    var masterEmail: String? = null
    var masterNickName: String? = null

    /**
     * Uses the second range only when the flag is set and the range exists, so setting the flag
     * without a range still reads the main range.
     */
    val start: Datetime?
        get() = when {
            secondRangeActive && secondRange != null -> secondRange?.start
            else -> range?.start
        }

    val end: Datetime?
        get() = when {
            secondRangeActive && secondRange != null -> secondRange?.end
            else -> range?.end
        }

    /**
     * Unlike start, this ignores secondRangeActive: false always reads secondRange and gives null
     * when none is set.
     */
    fun getStartAt(isOriginal: Boolean): Datetime? = when {
        isOriginal -> range?.start
        else -> secondRange?.start
    }

    fun getEndAt(isOriginal: Boolean): Datetime? = when {
        isOriginal -> range?.end
        else -> secondRange?.end
    }

    fun isEditable() = kind == 2

    fun isPending() = pending

    fun isRepeated() = repeated

    fun isReadOnly() = readOnly

    fun hasAlarm() = alarm

    fun isCompleted() = completed

    fun isSecondRangeActive() = secondRangeActive

    /**
     * A null type counts as not all-day.
     */
    fun isAllDay(): Boolean = type?.isAllDaySchedule() ?: false

    /**
     * super.clone copies the fields shallowly, so the clone shares range, secondRange, untilDate
     * and the other object fields with the original. The class is Cloneable, and the catch hands
     * back this itself rather than a copy.
     */
    public override fun clone(): AdjustmentEvent {
        return try {
            super.clone() as AdjustmentEvent
        } catch (e: CloneNotSupportedException) {
            this
        }
    }

    override fun toString(): String {
        return "calendarId: " + calendarId + "/scheduleId: " + key + "/content: " + content + "/place: " + location + "/range: " + range
    }
}
