/*
 * Applies a date/time picker result to the result of copyEvent and works out what else must change
 * with it. bind returns early when the picker data already matches the copied event. Otherwise it
 * writes start, end, date type, schedule type and a repeat end from buildDatetime. It then
 * compares the edited copy with the event still held in eventDataRef. A moved start or a changed
 * date type recomputes the repetition, and a switch between all-day and timed recomputes the
 * calendar's reminder sets. Each recomputation adds its RefreshField, and every path past the
 * early return advances the edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.usecase.getOrDefault
import com.nhn.android.calendar.core.common.usecase.getOrThrow
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetRepeatEndDateOfNonRepeatEventUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.domain.repeat.GetModifiedRepetitionWithNewStartDatetimeUseCase
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.toNotifications
import java.time.ZonedDateTime
import javax.inject.Inject

class BindDateTimeUseCase @Inject constructor(
    private val getRepeatEndDateOfNonRepeatEvent: GetRepeatEndDateOfNonRepeatEventUseCase,
    private val getModifiedRepetitionWithNewStartDatetime: GetModifiedRepetitionWithNewStartDatetimeUseCase,
    private val getSortedReminderDataList: GetSortedReminderDataListUseCase,
    private val getCalendarReminderSets: GetCalendarReminderSetsUseCase,
) : DataBindUseCase<DateTimePickerData>() {

    /**
     * getOrThrow means a failed reminder-set lookup throws out of bind; there is no fallback
     * value.
     */
    private fun calculateAlarmSetPair(
        data: ScheduleUiData,
        scheduleType: ScheduleType,
    ): AlarmSetPair =
        getCalendarReminderSets
            .getReminderSets(data.calendarInfo, scheduleType)
            .getOrThrow()

    /**
     * Both events are copied before they go to getModifiedRepetition. If either copy is null, or
     * the lookup does not succeed, the repetition already on eventNew is kept.
     */
    private fun resolveRepetition(
        eventNew: Event,
        eventOld: Event,
    ): Repetition? {
        val eventOld2 = EventDataUtils.copyEvent(eventOld)
            ?: return eventNew.repetition

        val eventNew2 = EventDataUtils.copyEvent(eventNew)
            ?: return eventNew.repetition

        return getModifiedRepetitionWithNewStartDatetime
            .getModifiedRepetition(eventOld2, eventNew2)
            .getOrDefault(eventNew.repetition)
    }

    /**
     * For a repeating event, all-day keeps the repeat end date at start of day, and timed events
     * take the time of day from the new start. Otherwise it is derived from the new end time
     * and schedule type.
     */
    private fun buildDatetime(
        event: Event,
        startDateTimeAlt: ZonedDateTime,
        endDateTimeAlt: ZonedDateTime,
        newScheduleType: ScheduleType,
    ): Datetime =
        if (event.repeatCompositionType == RepeatCompositionType.REPEAT) {
            (
                if (newScheduleType.isAllDaySchedule()) {
                    event.repeatEndDatetime.clone().setStartOfDay()
                } else {
                    event.repeatEndDatetime
                        .clone()
                        .copyZoneAndTime(DatetimeSupport.fromZonedDateTime(startDateTimeAlt))
                }
            )!!
        } else {
            // This branch is taken for any repeatCompositionType other than REPEAT. The value is
            // read from the copied event, which bind has not changed at this point.
            getRepeatEndDateOfNonRepeatEvent
                .getRepeatEndDate(
                    endDateTime = endDateTimeAlt,
                    scheduleType = newScheduleType,
                )
                .let(DatetimeSupport::fromZonedDateTime)
        }

    /**
     * True when the new start differs from the old one under isSame(..., true), or when the date
     * type differs. A schedule-type change on its own does not count.
     */
    private fun isDateOrRepeatChanged(
        eventNew: Event,
        eventOld: Event,
    ): Boolean =
        !eventNew.start.isSame(eventOld.start, true) ||
            eventNew.dateType != eventOld.dateType

    private fun isAllDayChanged(
        eventNew: Event,
        eventOld: Event,
    ): Boolean =
        eventNew.scheduleType.isAllDaySchedule() !=
            eventOld.scheduleType.isAllDaySchedule()

    override fun bind(data: ScheduleUiData, parameters: DateTimePickerData): ScheduleUiData {
        val copiedScheduleUiData = data.eventDataRef.copyEvent()
        val refreshFields = mutableListOf<RefreshField>()
        var copiedReminderList: List<ReminderData>? = null

        // If the copy or its event is null, none of the updates run. The result then carries that
        // null eventData and an advanced edit status.
        copiedScheduleUiData
            ?.event
            ?.let { event ->
                val shouldNotUpdate = parameters.matchesEvent(event)

                // matchesEvent is checked before any field is written. An unchanged pick therefore
                // returns with empty refresh fields and the edit status untouched.
                if (shouldNotUpdate) {
                    return data.copy(
                        refreshFields = emptyList(),
                    )
                }

                event.start = DatetimeSupport.fromZonedDateTime(parameters.startDateTime)
                event.end = DatetimeSupport.fromZonedDateTime(parameters.endDateTime)
                event.dateType = parameters.eventDateType
                event.scheduleType = parameters.scheduleType
                // buildDatetime reads the picker times, the new schedule type, and the copy's
                // existing repeat end and composition type.
                event.repeatEndDatetime = buildDatetime(
                    event = event,
                    startDateTimeAlt = parameters.startDateTime,
                    endDateTimeAlt = parameters.endDateTime,
                    newScheduleType = parameters.scheduleType,
                )

                // eventOld is the event held in eventDataRef, so the checks compare the newly
                // written fields with their earlier values. If there is no such event, repetition
                // and reminders stay as copyEvent returned them.
                data.eventDataRef
                    ?.event
                    ?.let { eventOld ->
                        if (isDateOrRepeatChanged(event, eventOld)) {
                            // resolveRepetition runs before the repeat end is reset below, so the
                            // event it copies still holds the repeat end from buildDatetime.
                            val newRepetition = resolveRepetition(
                                eventNew = event,
                                eventOld = eventOld,
                            )

                            // A changed date type makes the repeat end open again
                            if (event.dateType != eventOld.dateType) {
                                event.repeatEndDatetime = SupportDateTime.infiniteDateTime
                            }

                            event.repetition = newRepetition
                            copiedScheduleUiData.repetition = newRepetition

                            refreshFields.add(RefreshField.Repetition)
                        }

                        // Example: keep the start and date type but switch a timed event to
                        // all-day. The repetition block is skipped and only the reminders are
                        // rebuilt here, giving refresh fields [ReminderList].
                        if (isAllDayChanged(event, eventOld)) {
                            val newAlarmSets = calculateAlarmSetPair(data, event.scheduleType)
                            copiedScheduleUiData.eventNotifications = newAlarmSets.toNotifications()
                            // The notifications are replaced even when the sorted list comes back
                            // null. In that case ReminderList is not added and the result keeps
                            // data.reminderList.
                            copiedReminderList = getSortedReminderDataList
                                .buildSortedReminderDataList(newAlarmSets)
                                ?.also { refreshFields.add(RefreshField.ReminderList) }
                        }
                    }
            }

        return data.copy(
            eventData = copiedScheduleUiData,
            reminderList = copiedReminderList ?: data.reminderList,
            refreshFields = refreshFields,
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
