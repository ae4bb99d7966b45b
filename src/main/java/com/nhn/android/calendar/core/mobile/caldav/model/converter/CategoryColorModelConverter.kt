package com.nhn.android.calendar.core.mobile.caldav.model.converter

import android.net.Uri
import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.mobile.caldav.model.CategoryColorResponseBody
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor

internal class CategoryColorModelConverter : ResponseModelConverter<CategoryColorResponseBody, List<CategoryColor>> {

    override fun convert(responseBody: CategoryColorResponseBody): List<CategoryColor> {
        return responseBody.responses.map {
            // colorId is the href's last path segment parsed as an int. A non-numeric or absent
            // segment makes parseInt throw, which aborts the whole list.
            CategoryColor(
                colorId = Integer.parseInt(getLastSegment(it.href.toUrl())),
                colorName = it.categoryName,
                colorOrder = it.categoryOrder
            )
        }.toList()
    }

    /**
     * A URL with no path segment gives an empty string, not null.
     */
    private fun getLastSegment(url: String): String {
        return Uri.parse(url).lastPathSegment.orEmpty()
    }
}
