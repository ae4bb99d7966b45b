package com.nhn.android.calendar.core.mobile.domain.repeat

import com.nhn.android.calendar.core.ical.extensions.toRecur

/**
 * An RRULE with the EXDATE line built for it ([RepeatExDateRRuleCreator.createRecurrenceRule]).
 * [exDates] are the formatted exception dates of the EXDATE line.
 */
data class RecurrenceRule(
    val rRule: String,
    val rRuleWithExDates: String,
    val exDates: List<String>,
)

fun hasUntil(recurrenceRule: RecurrenceRule): Boolean = recurrenceRule.rRule.toRecur()?.until != null

fun hasCount(recurrenceRule: RecurrenceRule): Boolean = getCount(recurrenceRule) > 0

fun getCount(recurrenceRule: RecurrenceRule): Long = (recurrenceRule.rRule.toRecur()?.count ?: -1).toLong()
