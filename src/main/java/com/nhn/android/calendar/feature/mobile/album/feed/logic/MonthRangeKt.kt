package com.nhn.android.calendar.feature.mobile.album.feed.logic

import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import java.time.YearMonth

/**
 * [yearMonth] 1일 ~ 말일까지 포함하는 [LocalDateRange].
 */
internal fun monthRangeOf(yearMonth: YearMonth): LocalDateRange =
    LocalDateRange.of(yearMonth.atDay(1), yearMonth.atEndOfMonth())
