/*
 * Serializes a WebDAV sync-collection body that carries a sync token, a sync level and a request
 * for getetag under D:prop.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * 캘린더, 카테고리 색상 distinct 관련 요청 바디
 */
@Root(name = "sync-collection")
@Namespace(prefix = "D", reference = "DAV:")
class CollectionSyncRequestBody(
    lastSyncDate: String,
) {
    @field:Element(name = "getetag", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Path("D:prop")
    var etag: String = ""

    @field:Element(name = "sync-level", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var syncLevel: String = "1"

    /**
     * The constructor argument becomes the sync-token text, which marks the point the changes are
     * counted from. sync-level defaults to "1", which in the WebDAV sync standard limits the reply
     * to direct members of the collection.
     */
    @field:Element(name = "sync-token", required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    var syncToken: String = lastSyncDate
}
