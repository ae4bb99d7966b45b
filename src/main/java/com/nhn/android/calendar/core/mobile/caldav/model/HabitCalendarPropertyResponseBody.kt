package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * The properties of a habit calendar: the common ones and whether its reminder is on. A reply
 * without the element keeps false.
 */
@Root(name = "multistatus", strict = false)
class HabitCalendarPropertyResponseBody : BaseCalendarPropertyResponseBody() {

    @field:Element(name = "habit-reminder-noti", required = false)
    @field:Path(value = "response/propstat/prop")
    @field:Namespace(reference = "http://calendar.naver.com/", prefix = "navercal")
    var habitReminder: Boolean = false
}
