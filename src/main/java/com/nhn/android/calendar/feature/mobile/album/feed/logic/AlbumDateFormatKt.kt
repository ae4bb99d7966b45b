/*
 * Formats an album feed date as display text, choosing a string-resource pattern by whether the
 * date is in the reference year and applying it with the app's locale.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.logic

import android.content.Context
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.feature.mobile.album.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * 규칙: [today] 와 같은 해면 [R.string.dateformat_m_d_e_noparen], 다른 해면 [R.string.dateformat_yy_m_d_e_noparen].
 */
internal fun formatAlbumDate(
    context: Context,
    date: LocalDate,
    today: LocalDate = LocalDateSupport.today(),
): String {
    // Only years are compared, so a date one day back across New Year still gets the year-bearing
    // pattern.
    val patternIds = if (date.year == today.year) {
        R.string.dateformat_m_d_e_noparen
    } else {
        R.string.dateformat_yy_m_d_e_noparen
    }
    val pattern = context.getString(patternIds)
    val locale = LocaleInfo.getLocale(context)
    return date.format(DateTimeFormatter.ofPattern(pattern, locale))
}
