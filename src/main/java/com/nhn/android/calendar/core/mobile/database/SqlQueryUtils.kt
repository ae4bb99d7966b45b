/*
 * Builds SQL fragments for queries: a substring LIKE clause with its bound argument, escaping _
 * and % with a backslash when present, and a comma-joined list of calendar ids.
 */
package com.nhn.android.calendar.core.mobile.database

import org.apache.commons.lang3.StringUtils

object SqlQueryUtils {

    @JvmStatic
    fun likeEscape(likeKeyword: String): Pair<String, Array<String>?> =
        if (likeKeyword.contains("_") || likeKeyword.contains("%")) {
            Pair(
                "LIKE ? ESCAPE '\\'",
                arrayOf("%${escapeLikePattern(likeKeyword)}%")
            )
        } else {
            Pair(
                "LIKE ?",
                arrayOf("%$likeKeyword%")
            )
        }

    private fun escapeLikePattern(likeKeyword: String): String =
        likeKeyword
            .replace("_", "\\_")
            .replace("%", "\\%")

    @JvmStatic
    fun makeCalendarIds(calendarIds: List<Long>?): String = when {
        // A null list or one containing -10 yields an empty string; otherwise e.g. [3, 7] gives
        // "3,7".
        calendarIds?.contains(-10L) != false -> ""
        else -> StringUtils.join(calendarIds.toList(), ",")
    }
}
