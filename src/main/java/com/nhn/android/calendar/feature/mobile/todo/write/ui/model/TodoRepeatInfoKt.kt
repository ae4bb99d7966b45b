package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.nhn.android.calendar.core.ical.util.RRuleUtils
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.Recur
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

@Suppress("MagicNumber")
internal fun TodoRepetitionDomainModel.toTodoRepeatInfo(): TodoRepeatInfo? {
    // A null rule yields null; surrounding whitespace is trimmed before parsing.
    return rrule?.let { ruleString ->
        val recur = RRule(ruleString.trim())

        // Any frequency other than daily, weekly or monthly maps to yearly.
        val repeatCycleType = when (recur.freq) {
            Frequency.DAILY -> TodoRepeatType.EveryDay
            Frequency.WEEKLY -> TodoRepeatType.EveryWeek
            Frequency.MONTHLY -> TodoRepeatType.EveryMonth
            else -> TodoRepeatType.EveryYear // Include Frequency.YEARLY and unsupported frequency
        }

        // A zero interval is read as 1, so the cycle never has length zero.
        val interval = recur.interval.takeIf { it != 0 } ?: 1

        // Only year, month and day of UNTIL are kept; the time part is dropped.
        val endDate = recur.until?.let { endDateTime ->
            LocalDate.of(endDateTime.year(), endDateTime.month(), endDateTime.day())
        }

        TodoRepeatInfo(
            todoRepeatType = repeatCycleType,
            repeatCycleInterval = interval,
            repeatEndDate = endDate,
        )
    }
}

internal fun TodoRepeatInfo.toRRule(): net.fortuna.ical4j.model.property.RRule {
    val recur = Recur(todoRepeatType.rruleFrequencyString).apply {
        interval = repeatCycleInterval
        // The end date becomes midnight UTC of that day.
        until = repeatEndDate?.let { Date(it.toEpochMillis()) }
    }
    return RRuleUtils.toRRule(recur)
}

@Suppress("MagicNumber")
private fun LocalDate.toEpochMillis(): Long =
    ZonedDateTime.of(this, LocalTime.MIN, ZoneOffset.UTC).toInstant().toEpochMilli()
