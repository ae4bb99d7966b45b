/*
 * Rebuilds a habit's recurrence rule for a new list of weekdays and returns a copy of the event
 * data carrying it. The rule comes from CreateHabitRRuleStringUseCase, fed the weekdays, the
 * event's current repeat end date-time and whether its schedule type is all-day. Start, end and
 * repeat end stay as they were. Callers go through changeRepeatDays, which wraps the arguments and
 * returns the Result of the inherited invoke.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import java.time.DayOfWeek
import javax.inject.Inject

class ChangeHabitRepeatDaysUseCase @Inject constructor(
    private val createHabitRRuleStringUseCase: CreateHabitRRuleStringUseCase,
) : UseCase<ChangeHabitRepeatDaysUseCase.Parameters, EventData>() {

    data class Parameters(val eventData: EventData, val repeatDays: List<DayOfWeek>)

    override fun execute(parameters: Parameters): EventData {
        val dayOfWeekList = parameters.repeatDays
        val repeatEndDateTime = parameters.eventData.event.repeatEndDatetime.toZonedDateTime()

        val rRuleString = createHabitRRuleStringUseCase.createRRuleString(
            dayOfWeekList,
            repeatEndDateTime,
            parameters.eventData.event.scheduleType.isAllDaySchedule(),
        )

        /**
         * Clones the event's Repetition, or starts a blank one, so the new rule is not written
         * onto the input's object.
         */
        val repetition = (parameters.eventData.event.repetition?.clone() ?: Repetition())
            .also { it.rrule = rRuleString }

        return EventDataUtils.copyEventData(parameters.eventData)
            .also {
                // Both references get the same object, so the event and its data wrapper report
                // one rule.
                it.event.repetition = repetition
                it.repetition = repetition
            }
    }

    fun changeRepeatDays(eventData: EventData, repeatDays: List<DayOfWeek>): Result<EventData> =
        invoke(Parameters(eventData, repeatDays))
}
