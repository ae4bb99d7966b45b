/*
 * Replaces an event's notifications with those converted from the given AlarmSetPair, working on a
 * copy of the event data. It also rebuilds the sorted reminder list from the same pair. The
 * returned UI data carries both, requests a reminder list refresh and advances the edit status.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.toNotifications
import javax.inject.Inject

class BindNotificationsUseCase @Inject constructor(
    private val getSortedReminderDataList: GetSortedReminderDataListUseCase,
) : DataBindUseCase<BindNotificationsUseCase.Parameters>() {

    override fun bind(data: ScheduleUiData, parameters: Parameters): ScheduleUiData {
        val newEventData = copyEvent(data.eventDataRef)

        newEventData?.eventNotifications = parameters.alarmSetPair.toNotifications()

        return data.copy(
            eventData = newEventData,
            reminderList = getSortedReminderDataList.buildSortedReminderDataList(
                alarmSetPair = parameters.alarmSetPair,
            ),
            refreshFields = listOf(RefreshField.ReminderList),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }

    /**
     * Wraps the single AlarmSetPair that bind reads.
     */
    data class Parameters(
        val alarmSetPair: AlarmSetPair,
    )
}
