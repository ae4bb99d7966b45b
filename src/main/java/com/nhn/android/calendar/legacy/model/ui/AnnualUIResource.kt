/*
 * Builds a one-day schedule resource from an annual event DTO. It marks holidays with a separate
 * color and a custom theme, and extends equality, hashing and cloning with the holiday flag, event
 * type and date.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.mobile.model.annual.AnnualEventDTO
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import java.time.LocalDate
import java.util.Objects

class AnnualUIResource : ScheduleUIResource {

    private var holiday = false
    var annualEventType: AnnualEventType? = null
    var date: LocalDate? = null

    /**
     * Used only by clone, which fills every field itself.
     */
    private constructor() : super()

    /**
     * Fixed key, calendarId and colorIds mark the resource as an annual entry and not a stored
     * schedule.
     */
    constructor(dto: AnnualEventDTO) : super() {
        key = -1
        type = ScheduleType.ANNUAL
        content = dto.name
        calendarId = 501
        colorId = 35
        // holidays get their own color
        if (dto.type.isHoliday()) {
            colorId = 36
        }
        holiday = dto.type.isHoliday()
        annualEventType = dto.type

        val localDate = dto.date
        date = localDate
        // date is assigned before this check, but a null date still ends construction with
        // IllegalArgumentException.
        requireNotNull(localDate) { "AnnualEventDTO.date must not be null" }

        val datetime = DatetimeSupport
        setOriginalStart(datetime.fromLocalDate(localDate))
        // The span runs from the date's start to the end of that same day. recurrenceEnd equals
        // the start, so there is one occurrence.
        originalEnd = datetime.fromLocalDate(localDate).setEndOfDay()

        start = getOriginalStart()
        end = originalEnd
        recurrenceEnd = getOriginalStart()

        isMultiDay = false
    }

    /**
     * Holidays take the custom theme.
     */
    override val isCustomTheme: Boolean
        get() = holiday

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance of any subclass never equals this one.
        if (other == null || AnnualUIResource::class.java != other.javaClass) return false
        if (!super.equals(other)) return false

        val that = other as AnnualUIResource

        return holiday == that.holiday &&
            annualEventType == that.annualEventType &&
            date == that.date
    }

    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), holiday, annualEventType, date)
    }

    /**
     * Each Datetime is cloned, so moving the copy's start or end leaves the original alone.
     * Without the clone calls, both would share the same objects.
     */
    public override fun clone(): AnnualUIResource {
        val resource = AnnualUIResource()
        resource.key = key
        resource.type = type
        resource.setDateType(getDateType())
        resource.content = content
        resource.location = location
        resource.isAllDay = isAllDay
        resource.isAlarmEnabled = isAlarmEnabled
        resource.calendarId = calendarId
        resource.colorId = colorId

        resource.setOriginalStart(getOriginalStart()?.clone())
        resource.originalEnd = originalEnd?.clone()
        resource.start = start?.clone()
        resource.end = end?.clone()
        resource.recurrenceEnd = recurrenceEnd?.clone()
        resource.isMultiDay = isMultiDay

        resource.setRepeatType(getRepeatType())
        resource.setRepetition(getRepetition())

        resource.holiday = holiday
        resource.annualEventType = annualEventType
        resource.date = date

        return resource
    }
}
