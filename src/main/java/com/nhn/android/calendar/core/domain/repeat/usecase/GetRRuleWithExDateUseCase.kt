/*
 * Builds the recurrence text that the occurrence iterators consume: the rule line, a CRLF, then an
 * EXDATE line listing the formatted exclusions. Anniversary rules lose their month constraints
 * first. Only rules whose start is a zoned date-time then go through normalizeMonthlyRule.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase

import com.nhn.android.calendar.core.ical.extensions.normalizeMonthlyRule
import com.nhn.android.calendar.core.ical.extensions.removeMonthConstraints
import com.nhn.android.calendar.core.model.repeat.RRuleResource
import com.nhn.android.calendar.core.model.repeat.isStartLocalDate
import java.time.LocalDate
import java.time.temporal.Temporal
import javax.inject.Inject

class GetRRuleWithExDateUseCase @Inject constructor(
    private val formatExDate: FormatExDateUseCase,
) {

    fun buildRRuleWithExDates(rRuleResource: RRuleResource): String {
        // The exclusions are joined with commas in list order. An empty list gives an empty
        // string, which suppresses the EXDATE line.
        val exDatesValue = rRuleResource.exDates.joinToString(",") {
            formatExDate.format(it)
        }
        val exDatesStr = if (exDatesValue.isEmpty()) {
            ""
        } else {
            val exDateTagPrefix = "EXDATE${getZoneIdStr(rRuleResource.start, rRuleResource.zoneId.id)}"
            "$exDateTagPrefix$exDatesValue"
        }

        val anniversaryRRule = if (rRuleResource.isAnniversary) {
            rRuleResource.rRule.removeMonthConstraints()
        } else {
            rRuleResource.rRule
        }
        val normalizedRRule = if (rRuleResource.isStartLocalDate()) {
            anniversaryRRule
        } else {
            anniversaryRRule.normalizeMonthlyRule()
        }.trim()

        // Without exclusions the text still ends in CRLF, with nothing after it.
        return "$normalizedRRule\r\n$exDatesStr"
    }

    /**
     * A zoned start with a non-empty zone id gets a TZID parameter, so zone Asia/Seoul gives
     * ";TZID=Asia/Seoul:". A date-only start, or a missing id, gets the date-only value form
     * instead.
     */
    private fun getZoneIdStr(temporal: Temporal, zoneIdStr: String?): String {
        return if (temporal !is LocalDate && !zoneIdStr.isNullOrEmpty()) {
            zoneIdStr.tzid2Str
        } else {
            ";VALUE=DATE:"
        }
    }

    private val String.tzid2Str
        get() = (if (isNotEmpty()) ";TZID=$this" else "") + ":"
}
