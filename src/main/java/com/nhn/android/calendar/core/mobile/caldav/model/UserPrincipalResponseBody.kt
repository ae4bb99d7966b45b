/*
 * Reads the server's multistatus reply to the principal query and keeps two hrefs: the one on the
 * response itself and the one inside current-user-principal. Both fields are required, so parsing
 * fails if either is missing. Because strict is false, all other elements in the reply are
 * ignored.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "multistatus", strict = false)
@NamespaceList(
    Namespace(prefix = "D", reference = "DAV:"),
    Namespace(prefix = "C", reference = "urn:ietf:params:xml:ns:caldav"),
    Namespace(prefix = "carddav", reference = "urn:ietf:params:xml:ns:carddav"),
    Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/"),
    Namespace(prefix = "ical", reference = "http://apple.com/ns/ical/"),
    Namespace(prefix = "me", reference = "http://me.com/_namespace/"),
    Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
)
class UserPrincipalResponseBody {
    /**
     * The href directly under response, not the one inside the principal property.
     */
    @field:Path("response")
    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var responseHref: String = ""

    /**
     * The nested path reaches through propstat and prop into current-user-principal to its href.
     */
    @field:Path("response/propstat/prop/current-user-principal")
    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var currentUserPrincipalHref: String = ""
}
