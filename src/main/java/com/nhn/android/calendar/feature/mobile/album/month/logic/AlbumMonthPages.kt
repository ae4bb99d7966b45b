package com.nhn.android.calendar.feature.mobile.album.month.logic

import com.nhn.android.calendar.core.datetime.MonthDateMatrix
import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import com.nhn.android.calendar.core.datetime.extension.monthRange
import com.nhn.android.calendar.core.datetime.extension.monthsInclusiveCount
import com.nhn.android.calendar.core.datetime.extension.monthsUntil
import com.nhn.android.calendar.core.datetime.extension.toDateMatrix
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import java.time.YearMonth

/**
 * 월 페이지 맵. `SupportDateTimeType.SOLAR_READ_WRITE` 가 지원하는 `[minimum, maximum]`
 * 월 집합을 균일한 인덱스로 매핑한다.
 */
internal object AlbumMonthPages {

    private val minMonth = YearMonth.from(
        SupportDateTimeType.SOLAR_READ_WRITE.minimumDate(),
    )
    private val maxMonth = YearMonth.from(
        SupportDateTimeType.SOLAR_READ_WRITE.maximumDate(),
    )
    /**
     * This is computed once from the fixed range. pageCount and the upper clamp in pageIndexOf
     * both depend on it.
     */
    private val monthCount = minMonth.monthsInclusiveCount(maxMonth).toInt()

    /** 지정한 월의 [LocalDateRange] 를 반환한다. */
    fun rangeOf(yearMonth: YearMonth): LocalDateRange {
        return yearMonth.atDay(1).monthRange()
    }

    /** 지정한 월의 [MonthDateMatrix] 를 반환한다. */
    fun matrixOf(yearMonth: YearMonth): MonthDateMatrix {
        return yearMonth.toDateMatrix()
    }

    /** 고정된 전체 페이지 수. */
    fun pageCount(): Int = monthCount

    /**
     * [yearMonth] 에 대응하는 페이지 인덱스. 범위를 벗어나면 가장 가까운 경계로 스냅된다.
     *
     * @param yearMonth 대상 월.
     */
    fun pageIndexOf(yearMonth: YearMonth): Int {
        // This is negative when yearMonth is before minMonth; one month earlier gives -1, which
        // the clamp raises to 0.
        val diff = minMonth.monthsUntil(yearMonth).toInt()
        // Months before the minimum map to page 0 and months after the maximum map to the last
        // page, so monthAt of the result can differ from the given month.
        return diff.coerceIn(0, monthCount - 1)
    }

    /** [index] 에 대응하는 [YearMonth]. */
    fun monthAt(index: Int): YearMonth = minMonth.plusMonths(index.toLong())
}
