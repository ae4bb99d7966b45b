/*
 * Checks TimeZoneUtils.getGmtText, which writes a zone ID's offset from GMT in parentheses.
 */
package com.nhn.android.calendar.core.datetime.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeZoneUtilsTest {

    @Test
    fun gmtTextShowsTheOffsetOfTheZone() {
        assertEquals("(GMT+9:00)", TimeZoneUtils.getGmtText("Asia/Seoul"))
        // The hour has no leading zero and the minutes keep two digits, so a half-hour offset
        // reads +5:30.
        assertEquals("(GMT+5:30)", TimeZoneUtils.getGmtText("Asia/Kolkata"))
        assertEquals("(GMT-3:00)", TimeZoneUtils.getGmtText("America/Sao_Paulo"))
    }

    @Test
    fun gmtTextIsEmptyWithoutAZone() {
        // A null or empty zone gives an empty string rather than an error.
        assertEquals("", TimeZoneUtils.getGmtText(null))
        assertEquals("", TimeZoneUtils.getGmtText(""))
    }
}
