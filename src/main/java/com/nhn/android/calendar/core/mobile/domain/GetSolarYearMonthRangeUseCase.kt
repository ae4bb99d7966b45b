/*
 * Returns a fixed range of solar months from January 1900 to December 2048, building a new range
 * object on each call.
 */
package com.nhn.android.calendar.core.mobile.domain

import com.nhn.android.calendar.core.datetime.YearMonthRange
import java.time.YearMonth
import javax.inject.Inject

class GetSolarYearMonthRangeUseCase @Inject constructor() {

    fun getSolarYearMonthRange(): YearMonthRange {
        return YearMonthRange(
            start = YearMonth.of(1900, 1),
            end = YearMonth.of(2048, 12)
        )
    }
}
