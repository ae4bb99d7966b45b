/*
 * Prop of an open calendar: its navercal:opened flag and short URL, written as sibling elements
 * inside the enclosing prop.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

@Suppress("PropertyName")
class OpenCalendarShortUrlProp {

    @field:Element(name = "opened")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var opened = false

    @field:Element(name = "shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var shortUrl = ""
}
