/*
 * Contract that turns an event E and its rule R into one rule, a list of rules, a list for a given
 * time zone, or models M split by ScheduleSplitType.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.parser

import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import java.util.TimeZone

interface RRuleParser<E, R, M > {
    fun parseSingle(event: E, rRule: R): R?

    fun parseList(event: E, rRule: R): List<R>

    fun parse(event: E, rRule: R, splitType: ScheduleSplitType = ScheduleSplitType.WEEK): List<M>

    fun parseInTimeZone(event: E, rRule: R, timeZone: TimeZone): List<R>
}

