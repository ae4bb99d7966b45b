package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

/**
 * The prop of a new habit calendar: the common calendar settings and the habit reminder flag.
 */
class MKHabitCalendarProp : BaseMkCalendarProp() {

    @field:Element(name = "habit-reminder-noti")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var isHabitReminder: Boolean = false
}
