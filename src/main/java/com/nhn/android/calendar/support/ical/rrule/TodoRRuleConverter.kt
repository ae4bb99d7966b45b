package com.nhn.android.calendar.support.ical.rrule

import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.db.ext.toDatetime
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel

import java.text.ParseException

import kotlin.jvm.JvmStatic

import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.property.RRule

object TodoRRuleConverter {

    @Throws(ParseException::class)
    private fun createRecur(repetition: RepetitionUiModel): Recur {
        // Any repeat type not listed falls back to daily, and the Recur string constructor is what
        // can throw ParseException.
        return when (repetition.repeatTypeValue) {
            RepeatType.DAILY -> Recur("FREQ=DAILY")
            RepeatType.WEEKLY_DAY, RepeatType.WEEKLY -> Recur("FREQ=WEEKLY")
            RepeatType.MONTHLY, RepeatType.MONTHLY_NTH -> Recur("FREQ=MONTHLY")
            RepeatType.YEARLY, RepeatType.YEARLY_NTH -> Recur("FREQ=YEARLY")
            else -> Recur("FREQ=DAILY")
        }
    }

    private fun applyUntil(recur: Recur, todo: Todo) {
        todo.repeatEndYmd?.let {
            if (it.isEmpty() || SupportDateTime.isInfinite(todo.toDatetime())) {
                return
            }
            val endDatetime = Datetime(it, TimeZoneSupport.TIME_ZONE_GMT)
            recur.until = Date(endDatetime.epochMillis)
        }
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun create(repetition: RepetitionUiModel, todo: Todo): RRule {
        val recur = createRecur(repetition)
        // For WEEKLY with a repeat cycle of 2 this yields FREQ=WEEKLY;INTERVAL=2.
        recur.interval = repetition.repeatCycleValue
        applyUntil(recur, todo)
        return RRule(recur)
    }
}
