/*
 * Checks that toRepeatType tells INTERVAL=1000 from INTERVAL=100, whose text is a prefix of it.
 */
package com.nhn.android.calendar.core.ical.extensions

import com.nhn.android.calendar.core.model.repeat.RepeatType
import org.junit.Assert.assertEquals
import org.junit.Test

class RRuleExtTest {

    @Test
    fun aThousandDayRuleIsNotTakenForAHundredDayOne() {
        assertEquals(RepeatType.DAILY_1000, "RRULE:FREQ=DAILY;INTERVAL=1000".toRepeatType())
        assertEquals(RepeatType.DAILY_100, "RRULE:FREQ=DAILY;INTERVAL=100".toRepeatType())
    }
}
