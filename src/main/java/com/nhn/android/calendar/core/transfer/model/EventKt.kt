/*
 * Converts a WearEvent into the transfer Event. Its start, end and repeat-end strings become plain
 * dates for all-day schedules and UTC instants for other schedules. Each branch returns a
 * ResolvedTimes, which is destructured into four strings. The remaining fields are copied over.
 * lastVisibleDateTime is the repeat end, pushed forward by the event's length when the event
 * repeats and its repeat end falls before the maximum year.
 */
package com.nhn.android.calendar.core.transfer.model

import com.nhn.android.calendar.core.datetime.extension.daysUntil
import com.nhn.android.calendar.core.datetime.extension.isAtOrAfterMaximumYear
import com.nhn.android.calendar.core.datetime.extension.toUtc
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.model.wear.WearEvent
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * invitees, repeatExceptions, habitExDates and teacher default to empty values, so callers without
 * those details still get a complete Event. LocalDateTime.parse throws DateTimeParseException when
 * a string does not match the formatter.
 */
fun WearEvent.toEvent(
    invitees: List<Invitee> = emptyList(),
    repeatExceptions: List<RepeatException> = emptyList(),
    habitExDates: List<String> = emptyList(),
    teacher: String = "",
): Event {
    val eventStart = LocalDateTime.parse(startDateTime, DateTimeFormatters.isoDateTime)
    val eventEnd = LocalDateTime.parse(endDateTime, DateTimeFormatters.isoDateTime)
    val repeatEnd = LocalDateTime.parse(repeatEndYmd, DateTimeFormatters.isoDateTime)

    val (start, end, repeatEndResolvedString, lastVisibleDateTime) = if (scheduleType.isAllDaySchedule()) {
        val dateStart = eventStart.toLocalDate()
        // The end date is made exclusive by adding one day. An event that starts and ends on the
        // same day gets an end one day after its start, so diff is 1.
        val dateEnd = eventEnd.plusDays(1).toLocalDate()
        // Only a non-repeating event also moves its repeat end forward one day. A repeating event
        // keeps its repeat end date as given.
        val repeatEndDate = if (isRepeat()) repeatEnd.toLocalDate() else repeatEnd.plusDays(1).toLocalDate()
        val diff = dateStart.daysUntil(dateEnd)
        // For a repeating event whose repeat end is before the maximum year, the last visible day
        // is the repeat end plus the event's length. A two-day event (diff 2) repeating until day
        // D gives D+2. In every other case the repeat end is used unchanged.
        val lastVisible = if (repeatEndDate.isAtOrAfterMaximumYear() || !isRepeat()) {
            repeatEndDate
        } else {
            repeatEndDate.plusDays(diff)
        }
        ResolvedTimes(
            start = dateStart.format(DateTimeFormatter.ISO_LOCAL_DATE),
            end = dateEnd.format(DateTimeFormatter.ISO_LOCAL_DATE),
            repeatEnd = repeatEndDate.format(DateTimeFormatters.isoLocalDate),
            lastVisibleDateTime = lastVisible.format(DateTimeFormatters.isoLocalDate),
        )
    } else {
        // Start and end are read as if already in UTC. Only the repeat end of a repeating event is
        // interpreted in startTimezone.
        val startZdt = ZonedDateTime.of(eventStart, ZoneOffset.UTC)
        val endZdt = ZonedDateTime.of(eventEnd, ZoneOffset.UTC)
        val repeatEndZdt = if (isRepeat()) {
            val repeatEndDate = repeatEnd.toLocalDate()
            // A repeat end at or after the maximum year is kept as written, without zone
            // conversion.
            if (repeatEndDate.isAtOrAfterMaximumYear()) {
                ZonedDateTime.of(repeatEnd, ZoneOffset.UTC)
            } else {
                // ZoneId.of throws if startTimezone is not a valid zone id. The zoned value is
                // then converted to UTC by toUtc.
                ZonedDateTime.of(repeatEnd, ZoneId.of(startTimezone)).toUtc()
            }
        } else {
            ZonedDateTime.of(repeatEnd, ZoneOffset.UTC)
        }
        // A 90-minute event gives 5400 seconds. If that event repeats until 10:00Z, its
        // lastVisibleDateTime becomes 11:30Z.
        val duration = startZdt.until(endZdt, ChronoUnit.SECONDS)
        val repeatEndDate = repeatEndZdt.toLocalDate()
        val lastVisibleZdt = if (repeatEndDate.isAtOrAfterMaximumYear() || !isRepeat()) {
            repeatEndZdt
        } else {
            repeatEndZdt.plusSeconds(duration)
        }
        ResolvedTimes(
            start = startZdt.format(DateTimeFormatter.ISO_INSTANT),
            end = endZdt.format(DateTimeFormatter.ISO_INSTANT),
            repeatEnd = repeatEndZdt.format(DateTimeFormatter.ISO_INSTANT),
            lastVisibleDateTime = lastVisibleZdt.format(DateTimeFormatter.ISO_INSTANT),
        )
    }

    // scheduleType is stored by its code, completeYN becomes isComplete, and startTimezone becomes
    // timezone. The four time strings come from the branch chosen above.
    return Event(
        eventId = eventId,
        calendarId = calendarId,
        serverId = serverId,
        scheduleType = scheduleType.code,
        start = start,
        end = end,
        dateType = dateType,
        content = content,
        isComplete = completeYN,
        createDateTime = createDateTime,
        repeatComposition = repeatComposition,
        repeatEnd = repeatEndResolvedString,
        lastVisibleDateTime = lastVisibleDateTime,
        appointmentType = appointmentType,
        place = place,
        colorGroupId = colorGroupId,
        timezone = startTimezone,
        subjectId = subjectId,
        eTag = eTag,
        memoContent = memoContent,
        masterNickname = masterNickname,
        rrule = rrule,
        invitees = invitees,
        repeatException = repeatExceptions,
        habitExDates = habitExDates,
        teacher = teacher,
    )
}

/**
 * Destructuring is positional (component1 to component4). Reordering these properties would
 * silently swap the strings assigned above.
 */
private data class ResolvedTimes(
    val start: String,
    val end: String,
    val repeatEnd: String,
    val lastVisibleDateTime: String,
)
