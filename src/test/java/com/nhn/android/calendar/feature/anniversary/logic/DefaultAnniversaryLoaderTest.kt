/*
 * Calls DefaultAnniversaryLoader.getAnniversary directly with hand-built anniversary events and
 * checks what it returns: the d-day sign, isStarted, the repeat type and the repeat count. The
 * anniversary helper builds an event with id 7 whose start and end fall on the same day. It
 * attaches a Repetition only when an rrule is given, and then also marks the event as repeating.
 * Every date is taken relative to today, so the expected numbers hold on whatever day the tests
 * run.
 */
package com.nhn.android.calendar.feature.anniversary.logic

import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultAnniversaryLoaderTest {

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private val loader = DefaultAnniversaryLoader()
    private val today = Datetime.today()

    private fun anniversary(start: Datetime, rrule: String?) = Event().apply {
        eventId = 7
        content = "Day"
        scheduleType = ScheduleType.ANNIVERSARY
        this.start = start
        // end gets a copy of start rather than the same Datetime object.
        end = start.clone()
        if (rrule != null) {
            repeatCompositionType = RepeatCompositionType.REPEAT
            repetition = Repetition().apply { this.rrule = rrule }
        }
    }

    @Test
    fun dDayIsPositiveForAPassedDayAndNegativeBeforeTheNextYearlyOccurrence() {
        val passed = anniversary(today.clone().minusDays(5), null)
        // With no repetition the d-day counts the days since the start: a start 5 days back gives
        // 5, isStarted stays false and there is no count repeat.
        val once = loader.getAnniversary(passed, null, passed.start, today)!!
        assertEquals(5, once.dday)
        assertFalse(once.isStarted)
        assertFalse(once.hasCountRepeat())

        // A start three years back and ten days ahead of today makes the next yearly date 10 days
        // away. That gives a d-day of -10 and a repeat count of 3.
        val start = today.clone().plusDays(10).addYears(-3)
        val yearly = anniversary(start, "RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=${start.month + 1};BYMONTHDAY=${start.dayOfMonth}")
        val next = loader.getAnniversary(yearly, yearly.repetition, start, today)!!
        assertEquals(-10, next.dday)
        assertTrue(next.isStarted)
        assertEquals(RepeatType.YEARLY, next.repetitionUiModel!!.repeatType)
        assertEquals(3, next.repeatCount)
    }

    @Test
    fun hundredDayRepeatCountsTheNextFullHundredAndAnEndedRepeatGivesNothing() {
        val start = today.clone().minusDays(150)
        val hundred = anniversary(start, "RRULE:FREQ=DAILY;INTERVAL=100")
        val next = loader.getAnniversary(hundred, hundred.repetition, start, today)!!
        // FREQ=DAILY with INTERVAL=100 is read as the 100-day repeat type.
        assertEquals(RepeatType.DAILY_100, next.repetitionUiModel!!.repeatType)
        // The start day counts as day 1, so the 200th day is 49 days away.
        assertEquals(-49, next.dday)
        assertEquals(200, next.repeatCount)

        // Two 100-day occurrences counted from a start 400 days back both lie in the past. There
        // is no next one, so the loader returns null.
        val ended = anniversary(today.clone().minusDays(400), "RRULE:FREQ=DAILY;INTERVAL=100;COUNT=2")
        assertNull(loader.getAnniversary(ended, ended.repetition, ended.start, today))
    }
}
