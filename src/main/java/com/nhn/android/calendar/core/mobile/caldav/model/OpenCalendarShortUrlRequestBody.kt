/*
 * Simple XML model of a WebDAV PROPFIND body that lists the opened and shorturl properties inside
 * D:prop, both in the custom calendar namespace.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Suppress("PropertyName")
@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propfind")
class OpenCalendarShortUrlRequestBody {

    /**
     * Both fields share the D:prop path, so they are written as siblings under one prop element.
     */
    @field:Path("D:prop")
    @field:Element(name = "opened")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var opened = ""

    @field:Path("D:prop")
    @field:Element(name = "shorturl")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.example/")
    var shortUrl = ""
}
