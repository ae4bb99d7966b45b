/*
 * Applies a date/time picker result to a schedule. If the picker's schedule type differs from the
 * event's, BindScheduleTypeUseCase runs first and its result becomes the base. A copy of that
 * base's event data then takes the picker's date type and a repetition recomputed from the
 * original and the updated event. The returned data keeps any refresh fields the type change asked
 * for and adds the repetition field.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.common.usecase.getOrDefault
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.domain.repeat.GetModifiedRepetitionWithNewStartDatetimeUseCase
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import javax.inject.Inject

class BindLunarUseCase @Inject constructor(
    private val bindScheduleType: BindScheduleTypeUseCase,
    private val getModifiedRepetitionWithNewStartDatetime: GetModifiedRepetitionWithNewStartDatetimeUseCase,
) : DataBindUseCase<DateTimePickerData>() {

    /**
     * The old event is a copy of the second argument and the new event is a copy of the first.
     * This falls back to the first event's repetition if either copy is null or getOrDefault
     * yields its default.
     */
    private fun resolveRepetition(event: Event, event1: Event): Repetition? {
        return getModifiedRepetitionWithNewStartDatetime.getModifiedRepetition(
            oldEvent = EventDataUtils.copyEvent(event1) ?: return event.repetition,
            newEvent = EventDataUtils.copyEvent(event) ?: return event.repetition,
        ).getOrDefault(event.repetition)
    }

    /**
     * Null counts as a type too, so null against a non-null type is a change, while two nulls are
     * not.
     */
    private fun isScheduleTypeChanged(oldType: ScheduleType?, newType: ScheduleType?): Boolean {
        return oldType != newType
    }

    override fun bind(data: ScheduleUiData, parameters: DateTimePickerData): ScheduleUiData {
        var newData = data

        if (isScheduleTypeChanged(
                oldType = data.eventDataRef?.event?.scheduleType,
                newType = parameters.scheduleType
            )
        ) {
            newData = bindScheduleType.execute(data, parameters)
        }

        val newEventData = copyEvent(newData.eventDataRef)?.apply {
            this.event?.run {
                dateType = parameters.eventDateType
                // The original event from the unmodified input serves as the old event; without it
                // the date type is still set but the repetition is left untouched.
                data.eventDataRef?.event?.let { originEvent ->
                    val repetition = resolveRepetition(this, originEvent)
                    // When the date type actually changed, the repeat end is reset to
                    // SupportDateTime.infiniteDateTime; keeping the same type leaves it as it was.
                    if (dateType != originEvent.dateType) {
                        repeatEndDatetime = SupportDateTime.infiniteDateTime
                    }
                    this.repetition = repetition
                    this@apply.repetition = repetition
                }
            }
        }

        // The edit status is advanced from the original data, not from the result of the schedule
        // type bind.
        return newData.copy(
            eventData = newEventData,
            refreshFields = listOf(
                *(newData.refreshFieldList?.toTypedArray() ?: emptyArray()),
                RefreshField.Repetition,
            ),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
