/*
 * Replaces the UNTIL of an existing habit event's rrule with a new repeat end and returns the
 * re-rendered, trimmed string.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toUtc
import com.nhn.android.calendar.core.ical.util.DateTimes
import com.nhn.android.calendar.core.ical.util.RRuleUtils
import com.nhn.android.calendar.legacy.model.db.event.EventData
import java.time.ZonedDateTime
import java.util.TimeZone
import javax.inject.Inject
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.Recur

class CreateRRuleStringWithNewRepeatEndDateTimeUseCase @Inject constructor() {

    fun createRRuleWithNewEndDate(eventData: EventData, newRepeatEndDateTime: ZonedDateTime): String {
        // A missing repetition or rrule throws IllegalStateException rather than building a rule
        // from nothing.
        val rrule = eventData.event.repetition?.rrule?.trim() ?: error("Habit Event Repetition is null")
        val endDateTimeMillis = newRepeatEndDateTime.toInstant().toEpochMilli()
        val timeZone = TimeZone.getTimeZone(AppClock.getZoneId())
        // substringAfter returns the whole string when the prefix is absent, so both
        // RRULE:FREQ=DAILY and FREQ=DAILY parse as FREQ=DAILY.
        val recur = Recur(rrule.substringAfter(RRULE_PREFIX))
        // Unlike the other builders, the all-day date is taken in the app clock zone, not the zone
        // of newRepeatEndDateTime.
        recur.until = if (eventData.event.scheduleType.isAllDaySchedule()) {
            Date(java.util.Calendar.getInstance(timeZone).apply { timeInMillis = endDateTimeMillis })
        } else {
            DateTimes.createDateTime(newRepeatEndDateTime.toUtc())
        }
        return RRuleUtils.toRRule(recur).toString().trim()
    }

    companion object {
        private const val RRULE_PREFIX = "RRULE:"
    }
}
