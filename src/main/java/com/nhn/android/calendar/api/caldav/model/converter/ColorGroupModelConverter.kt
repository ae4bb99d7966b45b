/*
 * Turns a CalDAV color-group response body into local ColorGroup models, one per entry. Each
 * entry's href is normalized and its last path segment becomes the server id, while the name and
 * color are copied unchanged.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import android.net.Uri
import com.nhn.android.calendar.api.caldav.model.ColorGroupResponseBody
import com.nhn.android.calendar.db.model.ColorGroup
import com.nhn.android.calendar.support.extensions.normalizeUrl

internal class ColorGroupModelConverter : ResponseModelConverter<ColorGroupResponseBody, List<ColorGroup>> {
    override fun convert(responseBody: ColorGroupResponseBody): List<ColorGroup> {
        return responseBody.colorGroups.map {
            ColorGroup().apply {
                serverColorGroupId = getLastPathSegment(it.href.normalizeUrl())
                colorGroupName = it.name
                color = it.color
            }
        }.toList()
    }

    // The server id of a color group is the last path segment of its href
    private fun getLastPathSegment(href: String): String {
        val uri = Uri.parse(href)
        // An href with no path segments gives an empty id rather than null.
        return uri.lastPathSegment ?: ""
    }
}
