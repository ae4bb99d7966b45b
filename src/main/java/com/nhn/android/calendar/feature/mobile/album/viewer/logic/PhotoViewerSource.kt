/*
 * Chooses whether the viewer shows all photos or a single month.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic

import java.time.YearMonth

sealed interface PhotoViewerSource {
    data object Full : PhotoViewerSource
    data class Month(val yearMonth: YearMonth) : PhotoViewerSource

    companion object {
        const val TYPE_FULL = "FULL"
        const val TYPE_MONTH = "MONTH"

        /**
         * Only MONTH with a non-null parsed month yields Month; every other case, including a null
         * type, yields Full.
         */
        fun from(type: String?, yearMonth: String?): PhotoViewerSource = when (type) {
            TYPE_MONTH -> {
                val parsed = yearMonth?.parseYearMonth()
                if (parsed != null) Month(parsed) else Full
            }
            else -> Full
        }
    }
}
