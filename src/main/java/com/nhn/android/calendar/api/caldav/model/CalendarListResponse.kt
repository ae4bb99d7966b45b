/*
 * Maps one D:response entry of a multistatus reply: its href, the properties under propstat/prop,
 * the propstat status text and the user's privileges. The two checks at the end answer read and
 * write questions from that privilege list. Elements this class does not map are skipped because
 * the root is not strict.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(strict = false)
class CalendarListResponse {

    /**
     * href lacks required = false, so an entry without an href fails to parse.
     */
    @field:Element(name = "href")
    @field:Namespace(prefix = "D", reference = "DAV:")
    var href: String = ""

    @field:Element(name = "displayname", data = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "propstat/prop")
    var displayName: String = ""

    @field:Element(name = "getctag", required = false)
    @field:Namespace(prefix = "cs", reference = "http://calendarserver.org/ns/")
    @field:Path(value = "propstat/prop")
    var ctag: String = ""

    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "propstat/prop")
    var syncToken: String = ""

    @field:Element(name = "calendar-type", required = false)
    @field:Namespace(prefix = "navercal", reference = "http://calendar.naver.com/")
    @field:Path(value = "propstat/prop")
    var calendarType: String = ""

    /**
     * status is also required, and it holds the propstat status text.
     */
    @field:Element(name = "status")
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "propstat")
    var status: String = ""

    /**
     * Each privilege element inside current-user-privilege-set becomes one list entry. The set may
     * be absent without failing the parse.
     */
    @field:ElementList(entry = "privilege", inline = true, required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path(value = "propstat/prop/current-user-privilege-set")
    var privileges: List<Privilege> = arrayListOf()

    /**
     * Returns true as soon as any entry's read text equals exactly "true". An empty list gives
     * false, and spellings such as "TRUE" do not count.
     */
    fun hasReadPrivilege(): Boolean = privileges.any { it.read == "true" }

    /**
     * Uses the same rule as the read check, applied to each entry's write text.
     */
    fun hasWritePrivilege(): Boolean = privileges.any { it.write == "true" }
}
