/*
 * Checks how GetRepeatTypeUseCase maps an RRULE string to a RepeatType. The 100- and 1000-day
 * types are given only to anniversaries. A rule that cannot be parsed throws ParseException to the
 * caller.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase

import com.nhn.android.calendar.core.domain.repeat.usecase.GetRepeatTypeUseCase.Parameters
import com.nhn.android.calendar.core.model.repeat.RepeatType
import java.text.ParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GetRepeatTypeUseCaseTest {

    private val useCase = GetRepeatTypeUseCase()

    @Test
    fun onlyAnniversariesGetTheHundredAndThousandDayTypes() {
        val hundred = "RRULE:FREQ=DAILY;INTERVAL=100"
        assertEquals(RepeatType.DAILY_100, useCase.getRepeatType(Parameters(hundred, isAnniversary = true)))
        // The same rule on an ordinary event stays a plain DAILY.
        assertEquals(RepeatType.DAILY, useCase.getRepeatType(Parameters(hundred, isAnniversary = false)))
        // Spaces around the rule do not stop it from being read.
        assertEquals(
            RepeatType.DAILY_1000,
            useCase.getRepeatType(Parameters(" RRULE:FREQ=DAILY;INTERVAL=1000 ", isAnniversary = true))
        )
        // An anniversary's daily rule with another interval, here 7, falls back to DAILY.
        assertEquals(RepeatType.DAILY, useCase.getRepeatType(Parameters("RRULE:FREQ=DAILY;INTERVAL=7", true)))
        assertEquals(RepeatType.WEEKLY, useCase.getRepeatType(Parameters("RRULE:FREQ=WEEKLY;BYDAY=MO", false)))
        // Other frequencies keep their own type, anniversary or not.
        assertEquals(RepeatType.YEARLY, useCase.getRepeatType(Parameters("RRULE:FREQ=YEARLY", true)))
    }

    @Test
    fun aMalformedRuleIsThrownToTheCaller() {
        assertThrows(ParseException::class.java) {
            // Without the "RRULE:" prefix the text does not parse, and the exception reaches the
            // test instead of turning into a default type.
            useCase.getRepeatType(Parameters("FREQ=WEEKLY", isAnniversary = false))
        }
    }
}
