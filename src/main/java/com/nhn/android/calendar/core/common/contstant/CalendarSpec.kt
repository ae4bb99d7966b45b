/*
 * Holds the supported month range, January 1900 through December 2048, behind read-only getters,
 * beside several fixed integer limits shared as constants.
 */
package com.nhn.android.calendar.core.common.contstant

import java.time.YearMonth

object CalendarSpec {
    private val MIN_MONTH = YearMonth.of(1900, 1)
    private val MAX_MONTH = YearMonth.of(2048, 12)

    const val LIMIT_A = 100
    const val LIMIT_B = 10000
    const val LIMIT_C = 100
    const val LIMIT_D = 100

    const val LIMIT_E = 10

    const val LIMIT_F = 100

    const val LIMIT_G = 150
    val maxMonth: YearMonth get() = MAX_MONTH
    val minMonth: YearMonth get() = MIN_MONTH
}
