/*
 * Reads the required schedule-shorturl element from a reply of any root name, skipping other
 * elements.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

@Root(strict = false)
class EventShortUrl {
    @field:Element(name = "schedule-shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var scheduleShortUrl: String = ""
}
