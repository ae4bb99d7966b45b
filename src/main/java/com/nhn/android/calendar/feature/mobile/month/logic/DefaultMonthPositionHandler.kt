/*
 * Maps pager positions to months, with position 0 being CalendarSpec.minMonth and each later
 * position one month later, so positionOf and yearMonthAtPosition undo each other. The offset
 * methods step back or forward from a position's month and clamp the result to the
 * minMonth..maxMonth range.
 */
package com.nhn.android.calendar.feature.mobile.month.logic

import com.nhn.android.calendar.core.common.contstant.CalendarSpec
import com.nhn.android.calendar.core.datetime.YearMonthRange
import com.nhn.android.calendar.core.datetime.countMonths
import com.nhn.android.calendar.core.datetime.extension.monthsUntil
import com.nhn.android.calendar.core.datetime.extension.toLocalDate
import com.nhn.android.calendar.core.datetime.extension.weekCountOfMonth
import java.time.YearMonth
import javax.inject.Inject

/**
 * [com.nhn.android.calendar.feature.mobile.month.logic.MonthPositionHandler] 의 기본 구현체입니다.
 */
class DefaultMonthPositionHandler @Inject constructor() : MonthPositionHandler {

    override fun getCount(): Int =
        YearMonthRange(CalendarSpec.minMonth, CalendarSpec.maxMonth).countMonths()

    override fun yearMonthAtOffset(position: Int, offset: Long): YearMonth {
        // Example: position 1 with offset 3 gives minMonth minus two months, which is clamped to
        // minMonth.
        val yearMonth = yearMonthAtPosition(position).minusMonths(offset)
        return if (yearMonth.isBefore(CalendarSpec.minMonth)) {
            CalendarSpec.minMonth
        } else {
            yearMonth
        }
    }

    override fun nextYearMonthAtOffset(position: Int, offset: Long): YearMonth {
        val yearMonth = yearMonthAtPosition(position).plusMonths(offset)
        return if (yearMonth.isAfter(CalendarSpec.maxMonth)) {
            CalendarSpec.maxMonth
        } else {
            yearMonth
        }
    }

    override fun yearMonthAtPosition(position: Int): YearMonth {
        // No bounds check here; position 13 is minMonth plus one year and one month.
        return CalendarSpec.minMonth.plusMonths(position.toLong())
    }

    override fun offsetAtPosition(position: Int): Long {
        // Despite the name, the offset is the week count of that month, not a number of months.
        return yearMonthAtPosition(position).toLocalDate().weekCountOfMonth(countExtraWeek = false)
    }

    override fun positionOf(yearMonth: YearMonth): Int {
        return CalendarSpec.minMonth.monthsUntil(yearMonth).toInt()
    }
}
