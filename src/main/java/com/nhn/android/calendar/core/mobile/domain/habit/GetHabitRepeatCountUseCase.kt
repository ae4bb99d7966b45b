/*
 * Counts habit repetitions in one of two ways, chosen by the sealed Filter. ByEvent computes
 * rounds from the event's own recurrence rule. ById asks the habit repository for completions up
 * to a target time. Both public methods build a Filter and run it through the base UseCase invoke,
 * which dispatches in execute, so results arrive wrapped in Result.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.Event
import java.time.ZonedDateTime
import javax.inject.Inject

class GetHabitRepeatCountUseCase @Inject constructor(
    private val recurrenceRoundCalculator: RecurrenceRoundCalculator,
    private val habitRepository: HabitRepository
) : UseCase<GetHabitRepeatCountUseCase.Filter, Int>() {

    fun getRepeatCountByEvent(
        event: Event,
        datetimeRange: DatetimeRange
    ): Result<Int> {
        return invoke(Filter.ByEvent(event, datetimeRange))
    }

    fun getRepeatCountById(
        eventId: Long,
        targetDatetime: ZonedDateTime
    ): Result<Int> {
        return invoke(Filter.ById(eventId, targetDatetime))
    }

    override fun execute(parameter: Filter) = when (parameter) {
        is Filter.ByEvent -> countByEvent(parameter)
        is Filter.ById -> countById(parameter)
    }

    private fun countByEvent(event: Filter.ByEvent): Int {
        // Non-habit events yield 0 before the repeat data is even built.
        if (!event.event.scheduleType.isHabit()) return 0
        val repeat = event.event.toSimpleHabitRepeat()
        // Rounds are counted only for a full-day range and an event that has a rule. The range
        // must start at midnight, end at end of day and have its start before its end. A
        // partial-day range or a null rRule gives 0.
        return if (isValidRange(event.datetimeRange)
            && repeat.scheduleType.isHabit()
            && repeat.rRule != null
        ) {
            // The series' original start and the range's start are the two datetimes handed to the
            // calculator, so the range end plays no part in the count.
            recurrenceRoundCalculator.countRoundsByRule(
                repeat.start,
                event.datetimeRange.start.toZonedDateTime(),
                repeat.rRule.orEmpty()
            )
        } else {
            0
        }
    }

    /**
     * No habit type check is made on this path; the repository's count is returned as is.
     */
    private fun countById(id: Filter.ById): Int {
        return habitRepository.countCompletionsUntil(
            eventId = id.eventId,
            targetDatetime = id.targetDatetime
        )
    }

    private fun isValidRange(range: DatetimeRange): Boolean {
        return range.start.isBefore(range.end, true)
            && range.start.isMidnight()
            && range.end.isEndOfDay()
    }

    sealed interface Filter {
        data class ByEvent(
            val event: Event,
            val datetimeRange: DatetimeRange
        ) : Filter

        data class ById(
            val eventId: Long,
            val targetDatetime: ZonedDateTime
        ) : Filter
    }

    data class Parameter(
        val event: Event,
        val datetimeRange: DatetimeRange
    )
}
