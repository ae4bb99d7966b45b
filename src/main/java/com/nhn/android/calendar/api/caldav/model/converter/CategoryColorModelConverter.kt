/*
 * Maps each entry of a category color response to a CategoryColor, using the numeric last path
 * segment of the decoded href as the id, along with the entry's name and order.
 */
package com.nhn.android.calendar.api.caldav.model.converter

import android.net.Uri

import com.nhn.android.calendar.api.caldav.model.CategoryColorResponseBody
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.support.extensions.toUrlDecode

class CategoryColorModelConverter : ResponseModelConverter<CategoryColorResponseBody, List<CategoryColor>> {

    /**
     * An href ending in "/12" gives id 12; a missing last segment becomes "" and toInt throws, as
     * does any non-numeric segment.
     */
    override fun convert(responseBody: CategoryColorResponseBody): List<CategoryColor> = responseBody.responses.map {
        CategoryColor(
            it.href.toUrlDecode().lastPath().toInt(),
            it.categoryName,
            it.categoryOrder
        )
    }

    private fun String.lastPath(): String {
        return Uri.parse(this).lastPathSegment ?: ""
    }
}
