/*
 * Holds one required shared-shorturl value, so parsing a prop element without it fails.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class CalendarSharedShortUrl {
    @field:Element(name = "shared-shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var sharedShortUrl = ""
}
