package com.nhn.android.calendar.core.datetime.extension

import com.nhn.android.calendar.core.datetime.MonthDateMatrix
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * 지정된 날짜가 해당 Month 안에 포함되어 있는지 여부를 검사함
 *
 * @param date 포함되어있는지 검사할 LocalDate
 *
 * @return  [date]가 해당 Month에 포함되어 있다면 [true], 그렇지 않으면 [false]
 */
fun YearMonth.containsDate(date: LocalDate): Boolean {
    val firstDate = atDay(1)
    val lastDate = atEndOfMonth()
    // Both the first and the last day of the month are included.
    return firstDate <= date && date <= lastDate
}

/**
 * Counts both ends: Jan to Mar is 2 + 1 = 3, and the same month gives 1.
 */
fun YearMonth.monthsInclusiveCount(end: YearMonth): Long = monthsUntil(end) + 1

/**
 * YearMonth의 달력 매트릭스를 생성합니다.
 * 주간 단위로 7일씩 표시합니다.
 *
 * @return MonthDateMatrix 포함된 월의 날짜들을 주 단위로 나타내는 매트릭스
 */
fun YearMonth.toDateMatrix(): MonthDateMatrix {
    val firstOfMonth = atDay(1)

    var weekStart = firstOfMonth.previousOrSameDayOfWeek()
    val weeks = mutableListOf<List<LocalDate>>()
    // do-while always emits at least one week. Rows keep coming while the next week start still
    // falls inside the month, so the last row may run into the next month. A 28-day month whose
    // 1st is the week start gives 4 rows.
    do {
        val week = MutableList(7) { i -> weekStart.plusDays(i.toLong()) }
        weeks += week
        weekStart = weekStart.plusWeeks(1)
    } while (containsDate(weekStart))
    return MonthDateMatrix(weeks)
}

/**
 * 현재 YearMonth와 지정된 YearMonth 사이에 몇 달이 있는지 계산합니다.
 *
 * @param end YearMonth 비교 대상이 되는 YearMonth 인스턴스
 *
 * @return long 계산된 월 수 현재 YearMonth와 end 사이의 월 차이
 * @throws DateTimeException 날짜가 호환되지 않거나 단위를 사용할 수 없는 경우 발생할 수 있습니다.
 * @throws NullPointerException  end가 null이면 발생
 */
fun YearMonth.monthsUntil(end: YearMonth): Long = until(end, ChronoUnit.MONTHS)
