/*
 * Checks the conversion between solar dates and Korean lunar dates through LunarDatetimeFactory,
 * leap months included, and that lunar dates which do not exist are refused. The factory's queries
 * refuse them with false or null, while LunarDatetime's text constructor throws
 * LunarValidationException.
 */
package com.nhn.android.calendar.core.datetime.lunar

import android.app.Application
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// android.icu reads the Korean lunar calendar: it runs on Robolectric
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LunarDatetimeTest {

    @Test
    fun solarAndKoreanLunarDatesConvertBothWays() {
        val newYear = LunarDatetimeFactory.fromLocalDate(LocalDate.of(2024, 2, 10))
        // Solar 2024-02-10 is the first day of the first lunar month of 2024, so year, month and
        // day read 2024, 1, 1.
        assertEquals(listOf(2024, 1, 1), listOf(newYear.year, newYear.month, newYear.day))
        assertFalse(newYear.isLeap)

        // 2023 has a leap second month; its first day is 2023-03-22.
        val leap = LunarDatetimeFactory.fromLocalDate(LocalDate.of(2023, 3, 22))
        assertTrue(leap.isLeap)
        // The same leap day converted back: month 2 with isLeap true, not the ordinary second
        // month, gives 2023-03-22.
        assertEquals(LocalDate.of(2023, 3, 22), LunarDatetimeFactory.toSolarDate(LunarDatetime(2023, 2, 1, true)))

        assertEquals(LocalDate.of(2025, 10, 6), LunarDatetimeFactory.toSolarDate(LunarDatetime(2025, 8, 15, false)))
    }

    @Test
    fun missingLunarDatesAreRejected() {
        // 2024 has no leap second month, so the month query is false, the date is invalid and the
        // conversion gives null instead of throwing.
        assertFalse(LunarDatetimeFactory.hasLeapMonth(2024, 2))
        assertFalse(LunarDatetimeFactory.isValidDate(2024, 2, 1, true))
        assertNull(LunarDatetimeFactory.toSolarDate(LunarDatetime(2024, 2, 1, true)))
        // The eighth month of 2024 has 30 days, the first month 29.
        assertEquals(30, LunarDatetimeFactory.daysInMonth(2024, 8, false))
        // Day 30 of a 29-day month is refused.
        assertFalse(LunarDatetimeFactory.isValidDate(2024, 1, 30, false))
        assertTrue(LunarDatetimeFactory.isOutOfSupportedRange(2024, 31))

        // That same missing day, given as text, makes the constructor throw; runCatching holds the
        // exception so its type can be checked.
        val rejected = runCatching { LunarDatetime("2024-01-30 00:00:00", false) }.exceptionOrNull()
        assertTrue(rejected is LunarValidationException)
    }
}
