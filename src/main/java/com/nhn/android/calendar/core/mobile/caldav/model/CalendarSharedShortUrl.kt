/*
 * Holds the navercal shared-shorturl element found inside a DAV prop block, and the element must
 * be present when this is parsed.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class CalendarSharedShortUrl {
    @field:Element(name = "shared-shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var sharedShortUrl: String = ""
}
