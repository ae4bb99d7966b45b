package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace

/**
 * Holds the content of a short-URL reply's prop element; shortUrl is empty until it is parsed.
 */
class TimetableShortUrlProp {

    @field:Element(name = "shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var shortUrl: String = ""

}
