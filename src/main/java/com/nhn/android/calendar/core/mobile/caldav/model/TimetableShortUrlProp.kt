/*
 * Holds one shorturl element in the custom calendar namespace; TimetableShortUrlResponseBody fills
 * it from a reply's prop element.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

class TimetableShortUrlProp {
    @field:Element(name = "shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var shortUrl: String = ""
}
