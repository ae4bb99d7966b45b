/*
 * Fetches recommended events for a query and drops recurring ones whose parent repeat schedule
 * fails a consistency check. execute takes the list from RecommendEventRepository and keeps every
 * non-repeating event. For each repeating one, it reloads the stored event with its repetition
 * through ScheduleBO and builds a recurrence rule with exception dates. It then works out the
 * latest end of the series and passes both to ParentRepeatEventValidator. Each repeating event
 * costs one ScheduleBO lookup during filtering.
 */
package com.nhn.android.calendar.domain.event.recommend

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.extension.toZonedDateTimeInZone
import com.nhn.android.calendar.core.mobile.domain.repeat.ParentRepeatEventValidator
import com.nhn.android.calendar.core.mobile.domain.repeat.RecurrenceRule
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatExDateRRuleCreator
import com.nhn.android.calendar.core.mobile.domain.repeat.getCount
import com.nhn.android.calendar.core.mobile.domain.repeat.hasCount
import com.nhn.android.calendar.core.mobile.domain.repeat.hasUntil
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventQuery
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.Event
import java.time.LocalDate
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRecommendEventsUseCase @Inject constructor(
    private val scheduleBO: ScheduleBO,
    private val repository: RecommendEventRepository,
    private val parentRepeatEventValidator: ParentRepeatEventValidator,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<RecommendEventQuery, List<RecommendEvent>>(ioDispatcher) {

    override suspend fun execute(param: RecommendEventQuery): List<RecommendEvent> {
        // Filtering keeps the repository's order, and an empty result from the repository gives an
        // empty list.
        return repository.queryEvents(param).filter {
            !isExcludedRecommendEvent(it)
        }
    }

    /**
     * 반복 추천 일정에 대해 *정합성이 맞지 않는 경우* true를 반환합니다.
     *
     * 추천 일정이 반복이 아닌 경우는 false를 반환합니다.
     */
    private fun isExcludedRecommendEvent(event: RecommendEvent): Boolean {
        if (!event.isRepeat) {
            return false
        }

        // Only the event id is passed on, so validity is judged from the stored event rather than
        // from fields on the recommendation.
        return !isRepeatScheduleValid(event.eventId)
    }

    /**
     * 반복 일정 자체가 유효한 상태인지 확인한다.
     * 일정을 찾을 수 없으면 false를 반환한다.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun isRepeatScheduleValid(eventId: Long): Boolean {
        // A missing event counts as invalid, so the caller excludes the recommendation.
        val event = scheduleBO.getEventWithRepetition(eventId) ?: return false
        val rule = RepeatExDateRRuleCreator.createRecurrenceRule(event)
        val scheduleStart = event.start.toZonedDateTime()

        // Solar series take the stored repeat end as it is. Lunar, leap-month and any other date
        // type go through resolveRecurrenceEnd.
        val repeatLatestEndDateTime: ZonedDateTime = when (event.dateType) {
            EventDateType.SOLAR -> {
                event.repeatEndDatetime.toZonedDateTime()
            }

            EventDateType.LEAP,
            EventDateType.LUNAR,
            -> {
                resolveRecurrenceEnd(rule, scheduleStart, event)
            }

            else -> resolveRecurrenceEnd(rule, scheduleStart, event)
        }

        // Starts false, so a date type other than solar, lunar or leap leaves the series invalid
        // and the event excluded.
        var isValid = false
        when (event.dateType) {
            EventDateType.SOLAR -> {
                // Solar series are checked against the full RRULE with exception dates, between
                // the start and the resolved end, both inclusive.
                isValid = parentRepeatEventValidator.isValidRepeatException(
                    /* startInclusive = */ scheduleStart,
                    /* endInclusive = */ repeatLatestEndDateTime,
                    /* rRuleWithExDates = */ rule.rRuleWithExDates,
                )
            }

            // Leap and lunar series differ only in the isLeapMonth flag. They are checked with the
            // exception dates alone, not the RRULE.
            EventDateType.LEAP -> {
                isValid = parentRepeatEventValidator.isValidParentRepeat(
                    /* scheduleStart = */ scheduleStart,
                    /* isLeapMonth = */ true,
                    /* endInclusive = */ repeatLatestEndDateTime,
                    /* exDates = */ rule.exDates,
                )
            }

            EventDateType.LUNAR -> {
                isValid = parentRepeatEventValidator.isValidParentRepeat(
                    /* scheduleStart = */ scheduleStart,
                    /* isLeapMonth = */ false,
                    /* endInclusive = */ repeatLatestEndDateTime,
                    /* exDates = */ rule.exDates,
                )
            }

            else -> Unit
        }

        return isValid
    }

    private fun resolveRecurrenceEnd(
        recurrenceRule: RecurrenceRule,
        time: ZonedDateTime,
        event: Event,
    ): ZonedDateTime {
        return when {
            // A count with no until puts the end count minus one years after the start, because
            // the start itself is the first occurrence. For example, a count of 3 gives an end two
            // years after the start.
            !hasUntil(recurrenceRule) && hasCount(recurrenceRule) -> {
                val countOffset = 1L

                time.plusYears(getCount(recurrenceRule) - countOffset)
            }

            // A series with neither count nor until is given the supported lunar maximum date,
            // keeping the start's time of day and zone.
            !hasCount(recurrenceRule) && !hasUntil(recurrenceRule) -> {
                // count가 없는데 until도 없는 경우, 최대 까지 이어지는 것으로 간주
                val lunarMaxDate = SupportDateTime.maxLunarLocalDate
                lunarMaxDate.toZonedDateTimeInZone(
                    /* localTime = */ time.toLocalTime(),
                    /* zoneId = */ time.zone,
                )
            }

            else -> {
                // Any rule with an until, whether or not it also has a count, reads the stored
                // repeat end instead of values from the rule. That end is then capped at the lunar
                // maximum date.
                val edate: ZonedDateTime = event.repeatEndDatetime.toZonedDateTime()
                val edateLocalDate: LocalDate = edate.toLocalDate()
                // 음력 최대 날짜를 넘으면 음력 최대 날짜로 제한한다.
                if (edateLocalDate.isAfter(SupportDateTime.maxLunarLocalDate)) {
                    val lunarMaxDate = SupportDateTime.maxLunarLocalDate
                    lunarMaxDate.toZonedDateTimeInZone(
                        /* localTime = */ time.toLocalTime(),
                        /* zoneId = */ time.zone,
                    )
                } else {
                    edate
                }
            }
        }
    }
}
