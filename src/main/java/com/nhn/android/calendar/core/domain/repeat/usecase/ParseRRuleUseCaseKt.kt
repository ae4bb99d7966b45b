/*
 * Computes the last lunar year that the lunar expansion loop may visit. The value comes from the
 * rule's until date. An until at or beyond the maximum year falls back to a count-based clamp, or
 * to the maximum supported solar year. Otherwise the until date is converted to its lunar year.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase

import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import com.nhn.android.calendar.core.datetime.extension.isAtOrAfterMaximumYear
import com.nhn.android.calendar.core.datetime.extension.toLocalDate2
import com.nhn.android.calendar.core.datetime.extension.toLunarDatetimeOrNull
import com.nhn.android.calendar.core.ical.extensions.toRecur
import com.nhn.android.calendar.core.model.repeat.RRuleResource
import com.nhn.android.calendar.core.model.repeat.clampEndYear

fun RRuleResource.limitYear(): Int =
    until.toLocalDate2()
        .run {
            if (isAtOrAfterMaximumYear()) {
                val recur = rRule.toRecur()
                // A count of zero or less means no count limit, so the maximum supported year is
                // used.
                if (recur != null && recur.count > 0) {
                    clampEndYear(recur.count)
                } else {
                    SupportDateTimeType.SOLAR_READ_WRITE.maximumYear
                }
            } else if (year > SupportDateTimeType.SOLAR_READ_WRITE.maximumYear) {
                SupportDateTimeType.SOLAR_READ_WRITE.maximumYear
            } else {
                // A date that cannot be converted to lunar falls back to the maximum supported
                // year.
                toLunarDatetimeOrNull()
                    ?.year
                    ?: SupportDateTimeType.SOLAR_READ_WRITE.maximumYear
            }
        }
