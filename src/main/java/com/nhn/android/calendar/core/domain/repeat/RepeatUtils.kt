/*
 * Helpers for repeating events: parse an RRULE string into an ical4j Recur, move a chosen
 * follow-up date onto the parent event's time of day, and pick lunar or rule-based counting to
 * find which round a selected date is.
 */
package com.nhn.android.calendar.core.domain.repeat

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.legacy.datetime.Datetime
import net.fortuna.ical4j.model.Recur
import timber.log.Timber
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

object RepeatUtils {

    private const val RRULE_PREFIX = "RRULE:"

    /**
     * Adjust selected datetime's time setting to schedule's time setting
     *
     * @param parentEventStartDatetime Start datetime of the parent event
     * @param selectedDate             Selected follow-up schedule date
     * @return Adjust datetime
     */
    @JvmStatic
    fun getAdjustedSelectedDate(
        parentEventStartDatetime: Datetime,
        selectedDate: Datetime
    ): Datetime {
        val adjustedSelectedDate = selectedDate.clone()
        val appTimeZone = AppClock.getTimeZone()
        val convertedStartDatetimeForAdjust = parentEventStartDatetime.clone()
            .withTimeZone(appTimeZone)

        // Hour, minute and second come from the parent start as seen in the app time zone, and the
        // result is then put in the parent's own zone.
        adjustedSelectedDate.apply {
            setHour(convertedStartDatetimeForAdjust.hourOfDay)
            setMinute(convertedStartDatetimeForAdjust.minute)
            setSecond(convertedStartDatetimeForAdjust.second)
        }

        adjustedSelectedDate.withTimeZone(parentEventStartDatetime.timeZone)
        return adjustedSelectedDate
    }

    @JvmStatic
    fun getRecur(
        rRule: String?
    ): Recur? = rRule?.let {
        // Only a leading prefix is stripped, so "RRULE:FREQ=DAILY;COUNT=3" becomes
        // "FREQ=DAILY;COUNT=3"; strings without it pass through unchanged.
        val parsedRRule = if (rRule.startsWith(RRULE_PREFIX)) {
            rRule.substring(rRule.indexOf(RRULE_PREFIX) + RRULE_PREFIX.length).trim()
        } else {
            rRule
        }

        // Unparsable rules are logged as warnings and turned into null, the same result as a null
        // input, so callers must handle null.
        try {
            Recur(parsedRRule)
        } catch (e: Exception) {
            Timber.w(e, "Invalid RRule String")
            null
        }
    }

    @JvmStatic
    fun getSelectedDateRecurrenceRound(
        eventStartDatetime: Datetime,
        eventDateType: EventDateType,
        selectedDate: LocalDate,
        rRule: String,
        recurrenceRoundCalculator: RecurrenceRoundCalculator
    ): Int {
        val eventStart = eventStartDatetime.toZonedDateTime()
        val zoneId = ZoneId.of(eventStartDatetime.timeZone.id)
        // The selected day gets the event start's time of day in the event's own zone, so
        // occurrences and the target are compared on the same terms.
        val selectedZonedDateTime = ZonedDateTime.of(
            selectedDate,
            LocalTime.of(
                eventStartDatetime.hourOfDay,
                eventStartDatetime.minute,
                eventStartDatetime.second
            ),
            zoneId
        )
        // Lunar and leap-month events ignore rRule and count lunar years; all other types walk the
        // rule.
        return when (eventDateType) {
            EventDateType.LUNAR -> recurrenceRoundCalculator.countRoundsWithin(eventStart, false, selectedZonedDateTime)
            EventDateType.LEAP -> recurrenceRoundCalculator.countRoundsWithin(eventStart, true, selectedZonedDateTime)
            else -> recurrenceRoundCalculator.countRoundsByRule(eventStart, selectedZonedDateTime, rRule)
        }
    }
}
