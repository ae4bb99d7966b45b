/*
 * Extends the base propfind body with a habit-reminder-noti element under D:prop, so that property
 * is requested along with the inherited ones.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class HabitCalendarPropertyRequestBody : BaseCalendarPropertyRequestBody() {
    /**
     * The empty string is what gets sent, naming the property without giving it a value.
     */
    @field:Element(name = "habit-reminder-noti")
    @field:Path(value = "D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var habitReminderNoti: String = ""
}
