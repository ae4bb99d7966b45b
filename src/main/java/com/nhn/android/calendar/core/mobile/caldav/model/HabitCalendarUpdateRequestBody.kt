/*
 * Builds a propertyupdate body for a habit calendar. Six general settings go straight to the
 * superclass, in a different order from this constructor's parameters. Two alarm times and
 * habitReminderNoti are written as elements under D:set/D:prop. The alarm times default to empty
 * strings, and habitReminderNoti defaults to false.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * habitReminderNoti is a Boolean, so Simple XML writes its element text as true or false. strict =
 * false only matters when reading.
 */
@Root(name = "propertyupdate", strict = false)
@Namespace(prefix = "D", reference = "DAV:")
class HabitCalendarUpdateRequestBody(
    alarmMediaType: String,
    calendarColorId: Int,
    opened: Boolean,
    calendarType: String,
    displayName: String,
    calendarDescription: String?,
    @field:Element(name = "alarm-schedule-time")
    @field:Path(value = "D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var alarmScheduleTime: String = "",
    @field:Element(name = "alarm-anniversary-time")
    @field:Path(value = "D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var alarmAnniversaryTime: String = "",
    @field:Element(name = "habit-reminder-noti")
    @field:Path(value = "D:set/D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var habitReminderNoti: Boolean = false,
) : NaverCalendarUpdateRequestBody(
    displayName,
    calendarDescription,
    alarmMediaType,
    calendarColorId,
    opened,
    calendarType,
)
