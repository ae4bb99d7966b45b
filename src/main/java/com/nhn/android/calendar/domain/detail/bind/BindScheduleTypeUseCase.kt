/*
 * Switches the edited event's schedule type and dates from the date-time picker and keeps
 * repetition and reminders consistent with the switch. Moving into or out of ANNIVERSARY first
 * rewrites the repetition through BindAnniversaryRepeatUseCase or BindRepetitionUseCase. The event
 * is then taken from that result via copyEvent() and given the new type, dates and date type. When
 * the all-day flag flips on a repeating event with a repeat end, the end and the rrule are rebuilt
 * for the new start. Reminders are reloaded from the calendar's defaults when the type changed,
 * and the refresh list gathers every section touched.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatData
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.ical.EventRRuleConverter
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.domain.reminder.toNotifications
import com.nhn.android.calendar.legacy.model.domain.reminder.toReminders
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import javax.inject.Inject

class BindScheduleTypeUseCase @Inject constructor(
    private val getCalendarReminderSets: GetCalendarReminderSetsUseCase,
    private val bindRepetition: BindRepetitionUseCase,
    private val bindAnniversaryRepeat: BindAnniversaryRepeatUseCase,
) : DataBindUseCase<DateTimePickerData>() {

    // region private function

    private fun isAnniversaryChanged(
        origin: ScheduleType?,
        alt: ScheduleType,
    ): Boolean {
        // True when exactly one side is ANNIVERSARY. A null origin with an ANNIVERSARY target
        // counts as a change.
        return (origin == ScheduleType.ANNIVERSARY && alt != ScheduleType.ANNIVERSARY) ||
            (origin != ScheduleType.ANNIVERSARY && alt == ScheduleType.ANNIVERSARY)
    }

    private fun isAllDayChanged(origin: ScheduleType?, alt: ScheduleType): Boolean {
        // A null origin never counts as a change. Otherwise the result is true only when
        // isAllDaySchedule() differs between the two types.
        return (origin != null && origin.isAllDaySchedule() && !alt.isAllDaySchedule()) ||
            (origin != null && !origin.isAllDaySchedule() && alt.isAllDaySchedule())
    }

    private fun isScheduleTypeChanged(origin: ScheduleType?, alt: ScheduleType?): Boolean {
        // Any difference counts except ANNIVERSARY to ALLDAY, so that move keeps the current
        // reminders. ALLDAY to ANNIVERSARY still reloads them.
        return origin != alt && (origin != ScheduleType.ANNIVERSARY || alt != ScheduleType.ALLDAY)
    }

    /**
     * True only when the all-day flag flips, both events repeat, the origin has an rrule, and that
     * rule, parsed against the origin start, has a repeat end date. Every other case returns
     * false.
     */
    private fun isRepetitionKept(origin: Event?, altEvent: Event): Boolean {
        val originEvent = origin ?: return false
        if (!isAllDayChanged(originEvent.scheduleType, altEvent.scheduleType)) {
            return false
        }
        if (altEvent.repeatCompositionType != RepeatCompositionType.REPEAT ||
            originEvent.repeatCompositionType != RepeatCompositionType.REPEAT
        ) {
            return false
        }
        val rruleString = originEvent.repetition?.rrule ?: return false
        return RepetitionUiModelConverter.createForEvent(
            rruleString,
            originEvent.eventId,
            originEvent.isAnniversary,
            originEvent.start,
        ).isRepeatEndDateExist
    }

    private fun applyAnniversaryRepeat(data: ScheduleUiData): ScheduleUiData {
        // Builds a yearly anniversary repeat from the start's local date. Without a start, the
        // data is returned as is.
        return data.eventDataRef?.event?.start?.let { start ->
            bindAnniversaryRepeat.execute(data, AnniversaryRepeatData.createYearly(start.toLocalDate3()))
        } ?: data
    }

    private fun clearRepetition(data: ScheduleUiData): ScheduleUiData {
        // A null model with RepeatEndOption.None marks the event as non-repeating.
        return bindRepetition.updateRepetition(data, null, RepeatEndOption.None)
    }

    // endregion private function

    override fun bind(data: ScheduleUiData, parameters: DateTimePickerData): ScheduleUiData {
        val update = mutableListOf<RefreshField>()
        // The original type and event are read from the input before any rebinding.
        val originType = data.eventDataRef?.event?.run { scheduleType }
        val originEvent = data.eventDataRef?.event
        val altType = parameters.scheduleType
        val isAnniversaryChanged = isAnniversaryChanged(originType, altType)
        // An anniversary toggle rebinds the repetition first and marks the repetition and invitee
        // sections for refresh. The rest of bind works on that result.
        val boundData: ScheduleUiData = when (isAnniversaryChanged) {
            true -> {
                update.add(RefreshField.Repetition)
                update.add(RefreshField.InviteeList)
                when (altType) {
                    ScheduleType.ANNIVERSARY -> applyAnniversaryRepeat(data)
                    else -> clearRepetition(data)
                }
            }

            false -> data
        }

        // Taken from boundData so that the repetition set above carries into the new event.
        val newEventData = boundData.eventDataRef
            .copyEvent()
            ?.apply {
                val newEvent = event ?: return@apply
                when (parameters.scheduleType) {
                    ScheduleType.ANNIVERSARY -> {
                        // Anniversaries ignore the picker's end and run to the end of the start
                        // day.
                        newEvent.start = DatetimeSupport.fromZonedDateTime(parameters.startDateTime)
                        newEvent.end = newEvent.start.clone().setEndOfDay()
                    }

                    else -> {
                        newEvent.start = DatetimeSupport.fromZonedDateTime(parameters.startDateTime)
                        newEvent.end = DatetimeSupport.fromZonedDateTime(parameters.endDateTime)
                    }
                }
                newEvent.scheduleType = parameters.scheduleType
                // The date type follows the picker's lunar type code.
                newEvent.dateType = EventDateType.get(parameters.lunarType.typeCode)
                // This is skipped after an anniversary toggle, whose repetition was already
                // rebuilt, so Repetition enters the refresh list at most once.
                if (!isAnniversaryChanged && isRepetitionKept(origin = originEvent, altEvent = newEvent)) {
                    newEvent.repetition?.let { repetition ->
                        repetition.rrule?.let { rruleString ->
                            newEvent.repeatEndDatetime = when (parameters.scheduleType.isAllDaySchedule()) {
                                // All-day events convert the repeat end to an all-day datetime.
                                // Timed ones take the time of day of the new start.
                                true -> newEvent.repeatEndDatetime.clone().setStartOfDay()
                                false -> newEvent.repeatEndDatetime.clone().copyZoneAndTime(newEvent.start)
                            }
                            // The rule is reparsed against the new start and then regenerated from
                            // the updated event.
                            val repetitionModel = RepetitionUiModelConverter.createForEvent(
                                rruleString,
                                newEvent.eventId,
                                newEvent.isAnniversary,
                                newEvent.start,
                            )
                            val updatedRepetition = Repetition()
                            updatedRepetition.rrule = EventRRuleConverter.create(
                                repetitionModel,
                                event,
                            ).toString()
                            newEvent.repetition = updatedRepetition
                            // The rebuilt rule is stored on both the event and its event data.
                            this.repetition = updatedRepetition
                            update.add(RefreshField.Repetition)
                        }
                    }
                }
            }

        boundData.reminderList.let { reminderList ->
            when (isScheduleTypeChanged(origin = originType, alt = parameters.scheduleType)) {
                // A failed lookup gives null, which clears both the notifications and the reminder
                // list. When the type did not change, the existing reminders are kept.
                true -> getCalendarReminderSets.getReminderSets(boundData.calendarInfo, parameters.scheduleType)
                    .getOrNull()
                    .let { reminderSetPair ->
                        newEventData?.eventNotifications = reminderSetPair?.toNotifications()
                        reminderSetPair?.toReminders()
                    }

                false -> reminderList
            }
        }.let { reminderList ->
            update.add(RefreshField.ReminderList)
            update.add(RefreshField.TimeZone)

            return boundData.copy(
                eventData = newEventData,
                reminderList = reminderList,
                refreshFields = update,
                editStatus = boundData.editStatus.nextStatusWithEdit(),
            )
        }
    }
}
