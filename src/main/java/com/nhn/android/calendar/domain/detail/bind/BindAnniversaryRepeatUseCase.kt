/*
 * Applies an anniversary repeat choice to a copy of the edited event. bind turns the choice into a
 * RepetitionUiModel. When one exists it marks the event as repeating, sets the repeat end and
 * builds a Repetition holding an RRULE; otherwise it clears every repetition field. The result
 * refreshes only the repetition field and advances the edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatData
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.ical.EventRRuleConverter
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import javax.inject.Inject

class BindAnniversaryRepeatUseCase @Inject constructor() : DataBindUseCase<AnniversaryRepeatData>() {

    override fun bind(data: ScheduleUiData, parameters: AnniversaryRepeatData): ScheduleUiData {
        // Without copied event data or an event, the input data comes back unchanged and the edit
        // status does not advance.
        val eventData = copyEvent(data.eventDataRef) ?: return data
        val event = eventData.event ?: return data
        val repetition = buildRepetitionModel(parameters, event)
        if (repetition != null) {
            eventData.event?.repeatCompositionType = RepeatCompositionType.REPEAT
            // No until date means an open-ended repeat, stored as the infinite date time.
            eventData.event?.repeatEndDatetime = if (parameters.until == null) {
                SupportDateTime.infiniteDateTime
            } else {
                DatetimeSupport.fromLocalDate(parameters.until)
            }
            eventData.repetition = Repetition().apply {
                eventId = eventData.event?.eventId ?: 0
                rrule = EventRRuleConverter.create(repetition, event).toString()
            }
            eventData.event?.repetition = eventData.repetition?.clone()
        } else {
            eventData.event?.repeatCompositionType = RepeatCompositionType.NONE
            // A non-repeating event ends its repeat range at the end of its start day.
            eventData.event?.repeatEndDatetime = eventData.event?.getStart()?.clone()?.setEndOfDay()
            eventData.repetition = null
            eventData.event?.repetition = null
        }
        return data.copy(
            eventData = eventData,
            refreshFields = listOf(RefreshField.Repetition),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }

    private fun buildRepetitionModel(data: AnniversaryRepeatData, event: Event): RepetitionUiModel? {
        // A null type from toRepeatType means no repetition.
        val type = data.anniversaryRepeat.toRepeatType()
        return if (type == null) {
            null
        } else {
            // Yearly repeats use cycle 1 and take month and day from the event start: a
            // startDatetime month of 4 and day 12 give repeatMonth 5 and repeatDay 12. Other types
            // take the cycle from appCode and leave month and day at -1.
            RepetitionUiModel(
                eventId = event.eventId,
                repeatType = type,
                repeatCycle = if (type == RepeatType.YEARLY) 1 else type.appCode,
                isRepeatEndDateExist = data.until != null,
                repeatMonth = if (type == RepeatType.YEARLY) event.startDatetime.month + 1 else -1,
                repeatDay = if (type == RepeatType.YEARLY) event.startDatetime.dayOfMonth else -1,
            )
        }
    }
}
