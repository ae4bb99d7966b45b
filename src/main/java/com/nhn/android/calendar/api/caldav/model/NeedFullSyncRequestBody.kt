/*
 * Builds a propfind body that names the navercal need-full-sync property under D:prop. Its empty
 * string value produces an empty element.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "propfind")
@Namespace(prefix = "D", reference = "DAV:")
class NeedFullSyncRequestBody {

    @field:Path(value = "D:prop")
    @field:Element(name = "need-full-sync", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    var needFullSync: String = ""
}
