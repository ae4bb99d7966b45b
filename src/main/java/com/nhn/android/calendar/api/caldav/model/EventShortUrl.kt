/*
 * Holds the schedule-shorturl property from the navercal namespace, skipping any other properties.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(strict = false)
class EventShortUrl {

    @Element(name = "schedule-shorturl")
    @Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var scheduleShortUrl: String = ""
}
