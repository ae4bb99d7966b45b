/*
 * Serializes a D:sync-collection request made of an empty D:prop/D:getetag that asks for etags, a
 * sync level, and a sync token.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Namespace(prefix = "D", reference = "DAV:")
@Root(name = "sync-collection")
class CollectionSyncRequestBody(lastSyncDate: String) {

    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("D:prop")
    var etag: String = ""

    /**
     * Defaults to "1" and is written on every request because it always has a value.
     */
    @field:Element(name = "sync-level", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var syncLevel: String = "1"

    /**
     * Takes the constructor's lastSyncDate unchanged.
     */
    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var syncToken: String = lastSyncDate
}
