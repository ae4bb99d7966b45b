package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.getEndDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginEndDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginStartDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.getStartDateTime
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport.toDatetime

class DayUIEventResource(private val scheduleModel: ScheduleModel) : UIEventResource {
    /**
     * The clone wraps scheduleModel.copy(), and its selection state starts again from isComplete
     * rather than carrying over a toggled value.
     */
    override fun clone(): DayUIEventResource {
        return DayUIEventResource(scheduleModel.copy())
    }

    override fun getContent(): String {
        return scheduleModel.content
    }

    override fun getDisplayEnd(): Datetime? {
        return scheduleModel.createDateTime?.toDatetime()
    }

    /**
     * Does nothing, because getDisplayEnd keeps reading from the model.
     */
    override fun setDisplayEnd(datetime: Datetime?) {
    }

    override fun getDisplayStart(): Datetime? {
        return scheduleModel.getOriginStartDateTime()?.toDatetime()
    }

    /**
     * Does nothing, because getDisplayStart keeps reading from the model.
     */
    override fun setDisplayStart(datetime: Datetime?) {
    }

    override fun isHolidayVisible(): Boolean {
        return scheduleModel.type == ScheduleType.DIARY
    }

    override fun isCustomTheme(): Boolean {
        // A null annualEventType counts as not a holiday.
        return scheduleModel.annualEventType?.isHoliday()
            ?: false
    }

    override fun isSundayRed(): Boolean {
        return scheduleModel.type.isAllDaySchedule() || scheduleModel.isDays
    }

    override fun getScheduleType(): ScheduleType {
        return scheduleModel.type
    }

    override fun getColor(): Int {
        return scheduleModel.colorId
    }

    // Annual events use fixed colour indices: 36 for holidays, 35 otherwise
    override fun getColorIndex(): Int {
        return scheduleModel.annualEventType?.let {
            if (it.isHoliday()) {
                36
            } else {
                35
            }
        } ?: scheduleModel.colorId
    }

    override fun getDateType(): EventDateType {
        // Always solar, whatever the schedule type.
        return EventDateType.SOLAR
    }

    override fun getEnd(): Datetime? {
        return scheduleModel.getEndDateTime()?.toDatetime()
    }

    override fun getOriginalEnd(): Datetime? {
        return scheduleModel.getOriginEndDateTime()?.toDatetime()
    }

    override fun getKey(): Long {
        return scheduleModel.id
    }

    override fun getLocation(): String {
        return scheduleModel.place
    }

    override fun getRecurrenceEnd(): Datetime {
        // Returns a new Datetime on every call instead of a stored value.
        return Datetime()
    }

    override fun getRepeatKey(): Long {
        return scheduleModel.calendarId
    }

    override fun getCalendarId(): Int {
        return scheduleModel.stickerId
    }

    override fun getStart(): Datetime? {
        return scheduleModel.getStartDateTime()?.toDatetime()
    }

    override fun getType(): ScheduleType {
        return scheduleModel.type
    }

    override fun isAllDay(): Boolean {
        return isSelected
    }

    override fun isLightTheme(): Boolean {
        return scheduleModel.isWait
    }

    override fun isMultiDay(): Boolean {
        return scheduleModel.isDays
    }

    override fun isRecurring(): Boolean {
        // A subjectId of -1 means not recurring, and any other value counts as recurring.
        return scheduleModel.subjectId != -1L
    }

    fun toggleSelected() {
        isSelected = !isSelected
    }

    /**
     * Starts from the model's isComplete, and after that only toggleSelected changes it.
     */
    private var isSelected: Boolean = scheduleModel.isComplete
}
