@file:JvmName("PhotoViewerSourceKt")

package com.nhn.android.calendar.feature.mobile.album.viewer.logic

import java.time.YearMonth
import java.time.format.DateTimeParseException

/**
 * Null when the text is not a valid year-month such as "2024-05".
 */
fun String.parseYearMonth(): YearMonth? =
    try {
        YearMonth.parse(this)
    } catch (e: DateTimeParseException) {
        null
    }
