/*
 * Turns an original schedule and an edited save target into a ScheduleUpdateData that describes
 * what to save. buildUpdateData runs the appointment-type binding and compares the repetition
 * rules of the original and the bound data. It then normalises the bound event in place: all-day
 * time zone, empty content and carriage returns. For anniversaries it swaps in a stripped copy.
 * When binding returns no event data of its own, the caller's own event data is the object that
 * gets mutated.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.IsRRuleChangedUseCase
import com.nhn.android.calendar.core.model.appointment.AppointmentOptionJoinType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.domain.detail.bind.BindAppointmentTypeUseCase
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUpdateData
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetEventUpdateDataUseCase @Inject constructor(
    private val isRRuleChanged: IsRRuleChangedUseCase,
    private val bindAppointmentType: BindAppointmentTypeUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetEventUpdateDataUseCase.Parameter, ScheduleUpdateData?>(ioDispatcher) {

    override suspend fun execute(parameter: Parameter): ScheduleUpdateData? {
        return buildUpdateData(
            originalScheduleUiData = parameter.original,
            saveTargetScheduleUiData = parameter.saveTarget,
        )
    }

    /**
     * Packs the two values into a Parameter and goes through the base class invoke, which returns
     * execute's outcome as a Result.
     */
    suspend operator fun invoke(
        original: ScheduleUiData?,
        saveTarget: ScheduleUiData?,
    ): Result<ScheduleUpdateData?> {
        return invoke(Parameter(original, saveTarget))
    }

    private fun buildUpdateData(
        originalScheduleUiData: ScheduleUiData?,
        saveTargetScheduleUiData: ScheduleUiData?,
    ): ScheduleUpdateData? {
        val originalSaveTargetEventData = saveTargetScheduleUiData?.eventDataRef
        val originalSaveTargetEvent = originalSaveTargetEventData?.event
        // With no save target, no event data on it, or no event in that data, there is nothing to
        // save, so null is returned before any binding or mutation. A null original is allowed and
        // only yields a null original and a null repetition model.
        if (saveTargetScheduleUiData == null ||
            originalSaveTargetEventData == null ||
            originalSaveTargetEvent == null
        ) {
            return null
        }

        val bindResult = bindAppointmentType.execute(saveTargetScheduleUiData, Unit)
        // The bound copy, with its appointment type, is what is saved.
        val boundEventData = bindResult.eventDataRef ?: originalSaveTargetEventData
        // Either model is null when its data has no rrule, and isChanged then receives that null
        // as is.
        val originalRepetitionUiModel = buildRepetitionUiModel(originalScheduleUiData?.eventDataRef)
        val saveTargetRepetitionUiModel = buildRepetitionUiModel(boundEventData)
        val isRRuleChanged = this.isRRuleChanged.isChanged(originalRepetitionUiModel, saveTargetRepetitionUiModel)

        // These steps mutate the bound save target's event objects in place.
        fixAllDayZone(boundEventData)
        fillEmptyContent(boundEventData.event)
        stripCarriageReturns(boundEventData.event)

        // Anniversaries are saved from a stripped copy. All other types return the mutated
        // bound object itself.
        val saveTargetData = if (boundEventData.event.isAnniversary()) {
            // Only the copy is stripped; the bound object itself keeps its detail, invitees and
            // place.
            detachRepetition(boundEventData)
        } else {
            boundEventData
        }

        return ScheduleUpdateData(
            original = originalScheduleUiData?.eventDataRef,
            saveTarget = saveTargetData,
            editType = bindResult.editType,
            isRRuleChanged = isRRuleChanged,
        )
    }

    private fun stripCarriageReturns(event: Event) {
        // Removes every \r, so a \r\n line break becomes \n; null fields stay null.
        event.content = event.content?.replace("\r", "")
        event.ownerName = event.ownerName?.replace("\r", "")
    }

    // Saves a copy without detail, invitees, place and appointment settings.
    private fun detachRepetition(source: EventData): EventData {
        return EventDataUtils.copyEventData(source).apply {
            // The empty detail still carries the event's id, so the copy's detail stays tied to
            // the same event.
            eventDetail = EventDetail().also { it.eventId = event.eventId }
            invitees = null
            event.place = null
            event.appointmentType = AppointmentType.GENERAL
            event.appointmentOptionJointType = AppointmentOptionJoinType.NORMAL
        }
    }

    private fun fixAllDayZone(eventData: EventData) {
        // Only all-day schedule types get their start timezone reset to the app clock's zone;
        // timed schedules keep theirs.
        if (eventData.event.scheduleType.isAllDaySchedule()) {
            eventData.event.startTimezone = AppClock.getZoneId()
        }
    }

    private fun fillEmptyContent(event: Event) {
        // Null or empty content becomes the content_empty string resource. Whitespace-only
        // content, such as a single space, is not empty and is kept.
        if (event.content.isNullOrEmpty()) {
            event.content = ResourceUtils.getString(R.string.content_empty)
        }
    }

    private fun buildRepetitionUiModel(eventData: EventData?): RepetitionUiModel? {
        val event = eventData?.event
        val rrule = eventData?.repetition?.rrule.orEmpty()
        // A model is built only when there is a non-empty rrule and an event; otherwise the result
        // is null.
        return if (rrule.isNotEmpty() && event != null) {
            RepetitionUiModelConverter.createForEvent(rrule, event.eventId, event.isAnniversary, event.start)
        } else {
            null
        }
    }

    data class Parameter(
        val original: ScheduleUiData?,
        val saveTarget: ScheduleUiData?,
    )
}
