/*
 * Adapts a ScheduleModel to the UIEventResource interface by reading each property from the model
 * on every access, converting zoned date-times into Datetime values where needed. The one piece of
 * local state is the completion flag isSelected, which is seeded from the model's isComplete when
 * the object is built. toggleSelected flips only that flag, and isCompleted and isAllDay report
 * it. The display setters are no-ops, so callers cannot shift displayed times through this class.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.getEndDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginEndDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginStartDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.getStartDateTime
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport

class DayUIEventResource(private val scheduleModel: ScheduleModel) : UIEventResource {
    /**
     * The clone re-reads isSelected from the copied model, so a toggle made on this instance does
     * not carry over to the clone.
     */
    override fun clone(): DayUIEventResource {
        return DayUIEventResource(scheduleModel.copy())
    }

    override val content: String
        get() = scheduleModel.content

    /**
     * Setting does nothing, because displayEnd keeps reading from the model.
     */
    override var displayEnd: Datetime?
        get() = scheduleModel.getOriginEndDateTime()?.let { DatetimeSupport.fromZonedDateTime(it) }
        set(value) {}

    /**
     * Setting does nothing, because displayStart keeps reading from the model.
     */
    override var displayStart: Datetime?
        get() = scheduleModel.getOriginStartDateTime()?.let { DatetimeSupport.fromZonedDateTime(it) }
        set(value) {}

    override val isHolidayVisible: Boolean
        get() = scheduleModel.type == ScheduleType.DIARY

    override val isCustomTheme: Boolean
        get() = scheduleModel.annualEventType?.isHoliday() ?: false

    /**
     * True when the type counts as all-day or the schedule spans several days; isSaturdayBlue
     * returns the same value.
     */
    override val isSundayRed: Boolean
        get() = scheduleModel.type.isAllDaySchedule() || scheduleModel.isDays

    override val isSaturdayBlue: Boolean
        get() = isSundayRed

    override val scheduleType: ScheduleType
        get() = scheduleModel.type

    override val color: Int
        get() = scheduleModel.colorId

    // Annual events use fixed colour indices: 36 for holidays, 35 otherwise
    override val colorIndex: Int
        get() = scheduleModel.annualEventType?.let {
            // Without an annual event type, this falls back to the model's colorId, the same value
            // that color returns.
            if (it.isHoliday()) {
                36
            } else {
                35
            }
        } ?: scheduleModel.colorId

    /**
     * Always SOLAR, whatever the model holds.
     */
    override val eventDateType: EventDateType
        get() = EventDateType.SOLAR

    /**
     * Reads getEndDateTime, whereas originalEnd and displayEnd both read getOriginEndDateTime.
     */
    override val end: Datetime?
        get() = scheduleModel.getEndDateTime()?.let { DatetimeSupport.fromZonedDateTime(it) }

    override val originalEnd: Datetime?
        get() = scheduleModel.getOriginEndDateTime()?.let { DatetimeSupport.fromZonedDateTime(it) }

    override val key: Long
        get() = scheduleModel.id

    override val location: String
        get() = scheduleModel.place

    // A new Datetime on every read instead of a stored value.
    override val recurrenceEnd: Datetime
        get() = Datetime()

    override val repeatKey: Long
        get() = scheduleModel.calendarId

    override val calendarId: Long
        get() = scheduleModel.calendarId

    /**
     * Reads getStartDateTime, whereas displayStart reads getOriginStartDateTime.
     */
    override val start: Datetime?
        get() = scheduleModel.getStartDateTime()?.let { DatetimeSupport.fromZonedDateTime(it) }

    override val type: ScheduleType
        get() = scheduleModel.type

    override val isAllDay: Boolean
        get() = isSelected

    override val isLightTheme: Boolean
        get() = scheduleModel.isWait

    override val isMultiDay: Boolean
        get() = scheduleModel.isDays

    /**
     * A subjectId of -1 marks a schedule as non-recurring; any other value counts as recurring.
     */
    override val isRecurring: Boolean
        get() = scheduleModel.subjectId != -1L

    fun toggleSelected() {
        isSelected = !isSelected
    }

    override fun isCompleted(): Boolean = isSelected

    /**
     * Set once from the model at construction; later changes come only from toggleSelected and are
     * never written back to the model.
     */
    private var isSelected: Boolean = scheduleModel.isComplete
}
