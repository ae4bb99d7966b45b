/*
 * PROPFIND body that asks the server for the single navercal:need-full-sync property, shaped like
 * the XML sample in the comment below.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/*
<propfind xmlns="DAV:" xmlns:navercal="http://calendar.naver.com/">
    <prop>
        <navercal:need-full-sync/>
    </prop>
</propfind>
 */
@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "propfind")
class NeedFullSyncRequestBody {
    /**
     * The element exists only to name the property being requested, so its value is not
     * meaningful. With required=false, a reply without this element can still be read.
     */
    @field:Path("D:prop")
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Element(name = "need-full-sync", required = false)
    var needFullSync: String = ""
}
