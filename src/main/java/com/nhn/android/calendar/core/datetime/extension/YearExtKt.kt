package com.nhn.android.calendar.core.datetime.extension

import java.time.LocalDate
import java.time.Month
import java.time.Year

/**
 * 해당 연도의 첫날을 반환
 */
fun Year.firstDayOfYear(): LocalDate = LocalDate.of(this.value, Month.JANUARY, 1)

/**
 * 해당 연도의 마지막 날을 반환함.
 */
fun Year.lastDayOfYear(): LocalDate = LocalDate.of(this.value, Month.DECEMBER, 31)
