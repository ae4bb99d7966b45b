/*
 * Builds iCalendar recurrence text for a repeating Event: an RRULE line from the event's
 * repetition, then an EXDATE line listing the exception dates held by RepeatExceptionBO.
 * buildRRuleWithExceptions drives the flow. It gets the rule text, with month fields stripped for
 * anniversaries, then loads the exception dates and aligns them to the start time. It formats them
 * behind a TZID or date-only prefix, and for timed events it folds a single BYSETPOS position into
 * a BYDAY ordinal. Lines end in CRLF.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.WeekdayNum
import com.nhn.android.calendar.db.bo.RepeatExceptionBO
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.model.type.RepeatType
import com.nhn.android.calendar.model.type.ScheduleType
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.ui.write.repetition.RepetitionUtils
import java.text.ParseException

object RepeatExDateRRuleCreator {
    /**
     * Public and mutable, so callers can replace the instance that buildExceptionDates reads from.
     */
    var repeatExceptionBO = RepeatExceptionBO()

    private const val EXDATE_PREFIX: String = "EXDATE"
    private const val TZID_PARAM: String = ";TZID="
    private const val VALUE_DATE_PARAM = ";VALUE=DATE:"
    private const val RRULE_PREFIX: String = "RRULE:"
    private const val BYMONTH_PARAM: String = "BYMONTH"
    private const val BYMONTHDAY_PARAM: String = "BYMONTHDAY"

    private fun buildExceptionDates(event: Event): List<Datetime> {
        // RepeatException DB에서 조회해서 채워야 함.
        val exceptionDates = repeatExceptionBO.getExceptionDates(event.eventId)
        // Cloning leaves the event's own start Datetime untouched while the copy takes the event's
        // time zone.
        val eventStartDatetime = event.startDatetime.clone()
            .setTimeZone(event.timeZone)

        // 예외 날짜의 시간을 이벤트 시작 시간으로 맞춤
        for (exceptionDate in exceptionDates) {
            exceptionDate.hour = eventStartDatetime.hour
            exceptionDate.minute = eventStartDatetime.minute
            exceptionDate.second = eventStartDatetime.second
        }

        return exceptionDates
    }

    private fun getTimeZonePrefix(scheduleType: ScheduleType, timeZoneId: String): String {
        return when {
            scheduleType.isAllDaySchedule() -> VALUE_DATE_PARAM
            else -> buildTzIdPrefix(timeZoneId)
        }
    }

    private fun getRRuleText(event: Event): String {
        val repetitionString = event.repetition.toRRuleString()
        // A null rule string gives an empty result, which makes buildRRuleWithExceptions return
        // empty.
        return repetitionString?.let {
            when (event.isAnniversary) {
                true -> removeMonthFields(repetitionString)
                else -> repetitionString
            }
                .trim()
        } ?: ""
    }

    /**
     * An empty id yields just ":", so the prefix is either ";TZID=<id>:" or ":".
     */
    private fun buildTzIdPrefix(timeZoneId: String): String {
        val tzIdText = when (timeZoneId.isNotEmpty()) {
            true -> "$TZID_PARAM$timeZoneId"
            else -> ""
        }
        return "$tzIdText:"
    }

    fun simplifyRRule(rRuleStr: String): String {
        val rrule = try {
            RRule(rRuleStr.trim())
        } catch (pe: ParseException) {
            // Text that RRule cannot parse is returned unchanged; all other parsable rules are
            // re-serialized by toIcal.
            return rRuleStr
        }

        // 월/년 반복의 주차 반복만 간소화
        if (rrule.freq == Frequency.MONTHLY || rrule.freq == Frequency.YEARLY) {
            if (rrule.bySetPos.size != 1) {
                return rRuleStr
            }
            if (rrule.byDay.size != 1) {
                return rRuleStr
            }
            if (rrule.byDay[0].num != 0) {
                return rRuleStr
            }

            rrule
                .apply {
                    val weekdayNum = WeekdayNum(bySetPos[0], byDay[0].wday)
                    byDay.clear()
                    byDay.add(weekdayNum)
                    bySetPos = intArrayOf()
                }
        }
        return rrule.toIcal()
    }

    fun buildExDateLine(exceptionDates: List<Datetime>, event: Event): String {
        if (exceptionDates.isEmpty()) {
            return ""
        }

        val eventScheduleType = event.scheduleType
        val prefix = getTimeZonePrefix(eventScheduleType, event.startTimezone)
        val datePattern = RepeatEventDateTimeUtils.getDatePattern(event)

        val builder = StringBuilder()
            .append(EXDATE_PREFIX)
            .append(prefix)

        // Dates are joined with commas after the prefix; two all-day dates give
        // "EXDATE;VALUE=DATE:d1,d2" followed by CRLF.
        val dateCount = exceptionDates.size
        for (i in 0 until dateCount) {
            if (i != 0) {
                builder.append(",")
            }

            val dateString = exceptionDates[i].formatWithPattern(datePattern)
            builder.append(dateString)
        }

        builder.append("\r\n")

        return builder.toString()
    }

    fun buildRRuleWithExceptions(event: Event): String {
        val rRuleText = getRRuleText(event)

        // Returning here, before buildExceptionDates runs, means an event with no rule never
        // queries its exceptions.
        if (rRuleText.isEmpty()) {
            return ""
        }

        val exceptionDates = buildExceptionDates(event)
        val exDateText = buildExDateLine(exceptionDates, event)

        // Only timed events are simplified; all-day rule text passes through as built.
        val repetitionText = when (!event.isAllDay) {
            true -> simplifyRRule(rRuleText)
            else -> rRuleText
        }

        // The rule line always ends in CRLF, and exDateText may be empty.
        return StringBuilder(repetitionText.length + exDateText.length)
            .append(repetitionText)
            .append("\r\n")
            .append(exDateText)
            .toString()
    }

    fun removeMonthFields(rRule: String): String {
        val repeatType = RepetitionUtils.parseRepeatType(rRule)
        if (repeatType != RepeatType.YEARLY) {
            return rRule.trim()
        }

        return StringBuilder(rRule.trim())
            .removePrefix(RRULE_PREFIX)
            .split(";")
            .filter { !it.startsWith(BYMONTH_PARAM) && !it.startsWith(BYMONTHDAY_PARAM) }
            .let { params ->
                StringBuilder(RRULE_PREFIX).apply {
                    // Parameters are rejoined with ";" after a new RRULE: prefix, so yearly input
                    // that lacked the prefix gains it.
                    params.forEachIndexed { index, s ->
                        val str = if (index != params.lastIndex) "$s;" else s
                        this.append(str)
                    }
                }.toString()
            }
    }
}
