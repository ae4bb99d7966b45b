package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.model.goal.GoalType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange

/**
 * A mutable UI model with an original range and an optional second range. secondRangeActive
 * decides which range start and end report.
 */
class AdjustmentEvent : CalendarUIResource, Cloneable {
    override var calendarId: Long = 0
    override var displayMode: Int = 1
    override var content: String? = null
    override var location: String? = null
    override var type: ScheduleType? = null
    var url: String? = null
    override var key: Long = -1L
    var range: DatetimeRange? = null
    override var untilDate: Datetime? = null
    var pending = false
    var repeated = false
    var readOnly = false
    var alarm = false
    var completed = false
    override var memo: String? = null
    var label: String? = null
    var category: String? = null
    var enabled = true
    override var color: Int = 0
    var syncable = false
    var secondRangeActive = false
    var kind = 0
    var secondRange: DatetimeRange? = null
    var detail: String? = null
    var meta: String? = null
    var sequence = 0
    var goalType: GoalType? = null
    var note: String? = null
    override var dateType: EventDateType? = null
    var visible = false
    override var title: String? = null

    /**
     * Uses range when the second range is inactive or absent.
     */
    override val start: Datetime?
        get() = when {
            secondRangeActive && secondRange != null -> secondRange?.start
            else -> range?.start
        }

    override val end: Datetime?
        get() = when {
            secondRangeActive -> secondRange?.end
            else -> range?.end
        }

    /**
     * Picks a range by isOriginal alone and ignores secondRangeActive. When isOriginal is false it
     * reads secondRange even if that is null.
     */
    override fun getStartAt(isOriginal: Boolean): Datetime? = when {
        isOriginal -> range?.start
        else -> secondRange?.start
    }

    override fun getEndAt(isOriginal: Boolean): Datetime? = when {
        isOriginal -> range?.end
        else -> secondRange?.end
    }

    /**
     * Only kind 2 counts as editable.
     */
    override fun isEditable() = kind == 2

    override fun isPending() = pending

    override fun isRepeated() = repeated

    override fun isReadOnly() = readOnly

    override fun hasAlarm() = alarm

    override fun isCompleted() = completed

    override fun isSecondRangeActive() = secondRangeActive

    fun isAllDay(): Boolean = type?.isAllDaySchedule() ?: false

    /**
     * Object.clone copies fields shallowly. The copy shares the same range, secondRange and
     * untilDate objects with this instance.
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
