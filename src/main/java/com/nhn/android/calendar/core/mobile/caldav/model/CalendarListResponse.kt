/*
 * Maps one response entry of a WebDAV multistatus reply to a calendar list query. Its @Path
 * annotations reach into propstat and propstat/prop, flattening the nested reply into plain
 * fields. With strict = false, unmatched elements are skipped.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import com.nhn.android.calendar.api.caldav.model.Privilege
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class CalendarListResponse {

    /**
     * href and status are required, so an entry missing either one fails to parse.
     */
    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href = ""

    @field:Element(name = "status")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat")
    var status = ""

    /**
     * Inline list: each privilege element directly under current-user-privilege-set becomes one
     * Privilege. If the set is absent, the list stays empty.
     */
    @field:ElementList(inline = true, required = false, entry = "privilege")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat/prop/current-user-privilege-set")
    var privileges = mutableListOf<Privilege>()

    @field:Element(name = "displayname", data = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat/prop")
    var displayName = ""

    @field:Element(name = "getctag", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path("propstat/prop")
    var ctag = ""

    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("propstat/prop")
    var syncToken: String = ""

    @field:Element(name = "calendar-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path("propstat/prop")
    var calendarType = ""

    /**
     * Returns true when any privilege has read exactly equal to the string "true". An empty list
     * gives false, and "TRUE" does not match.
     */
    fun hasFirstPrivilegeFlag(): Boolean {
        return privileges.firstOrNull { it.read == "true" } != null
    }

    /**
     * Same check as above, but on write: one privilege with write == "true" is enough.
     */
    fun hasSecondPrivilegeFlag(): Boolean {
        return privileges.firstOrNull { it.write == "true" } != null
    }
}
