/*
 * Sets or clears the repeat rule of the event being edited, working on the EventData from
 * copyEvent(). With a repetition model, bind marks the event as repeating, sets its repeat end
 * from the end option, and stores a new rrule on both the event and the event data. Without one,
 * it marks the event non-repeating and derives a repeat end from the event's end. updateRepetition
 * wraps the arguments and routes them through execute; BindScheduleTypeUseCase calls it.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetRepeatEndDateOfNonRepeatEventUseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.datetime.lunar.toDatetime
import com.nhn.android.calendar.legacy.ical.EventRRuleConverter
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import javax.inject.Inject

class BindRepetitionUseCase @Inject constructor(
    private val getRepeatEndDateOfNonRepeatEvent: GetRepeatEndDateOfNonRepeatEventUseCase,
) : DataBindUseCase<BindRepetitionUseCase.Parameters>() {

    // region private function

    private fun resolveEndDatetime(option: RepeatEndOption): Datetime {
        // None and count-based endings have no end date, so they map to the infinite datetime.
        // Solar endings give their date, and lunar endings are converted to a Datetime.
        return when (option) {
            is RepeatEndOption.None,
            is RepeatEndOption.CountEndOption,
            -> SupportDateTime.infiniteDateTime

            is RepeatEndOption.SolarDateEndOption -> option.solarEndDate
            is RepeatEndOption.LunarDateEndOption -> option.lunarEndDate.toDatetime()
        }
    }

    private fun normalizeRepetition(model: RepetitionUiModel): RepetitionUiModel {
        // A repeat cycle of -1 is stored as 1; any other value is kept.
        return when (model.repeatCycle == -1) {
            true -> model.copy(repeatCycle = 1)
            false -> model
        }
    }

    // endregion function

    data class Parameters(
        val repetitionUiModel: RepetitionUiModel?,
        val repeatEndOption: RepeatEndOption,
    )

    override fun bind(data: ScheduleUiData, parameters: Parameters): ScheduleUiData {
        /**
         * Without event data or an event there is nothing to bind, so the input is returned
         * unchanged.
         */
        val newEventData = data.eventDataRef.copyEvent() ?: return data
        val newEvent = newEventData.event ?: return data
        if (parameters.repetitionUiModel != null) {
            val endDateTime = resolveEndDatetime(parameters.repeatEndOption)
            val model = normalizeRepetition(parameters.repetitionUiModel)
            newEvent.repeatCompositionType = RepeatCompositionType.REPEAT
            newEvent.repeatEndDatetime = endDateTime
            // The same Repetition instance is attached to both the event and the event data, so
            // both carry one rule.
            val repetition = Repetition().apply {
                rrule = EventRRuleConverter.create(model, newEvent).toString()
            }
            newEvent.repetition = repetition
            newEventData.repetition = repetition
        } else {
            newEvent.repeatCompositionType = RepeatCompositionType.NONE
            // Even a non-repeating event gets a repeat end, computed by the injected use case from
            // the event's end time and schedule type.
            newEvent.repeatEndDatetime = DatetimeSupport.fromZonedDateTime(
                getRepeatEndDateOfNonRepeatEvent.getRepeatEndDate(
                    newEvent.getEnd().clone().toZonedDateTime(),
                    newEvent.scheduleType,
                ),
            )
            newEvent.repetition = null
            newEventData.repetition = null
        }
        /**
         * Only the repetition section is marked for refresh.
         */
        return data.copy(
            eventData = newEventData,
            refreshFields = listOf(
                RefreshField.Repetition,
            ),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }

    fun updateRepetition(
        data: ScheduleUiData,
        model: RepetitionUiModel?,
        repeatEndOption: RepeatEndOption,
    ): ScheduleUiData {
        // Wraps the arguments in Parameters and goes through the base class's execute.
        return execute(data, Parameters(model, repeatEndOption))
    }
}
