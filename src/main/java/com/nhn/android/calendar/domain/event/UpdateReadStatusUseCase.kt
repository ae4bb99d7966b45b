/*
 * Marks an unread event as read and then refreshes the invitation state. It writes the read flag,
 * saves NotificationHelper's invitation count to settings, and sends an invitation-changed
 * notification. An event that is already read causes no writes and no notification.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.mobile.noti.NotificationHelper
import com.nhn.android.calendar.legacy.model.db.event.Event
import javax.inject.Inject

class UpdateReadStatusUseCase @Inject constructor(
    private val repository: ScheduleRepository,
    private val settingRepository: SettingRepository,
    private val appEventNotification: AppEventNotification,
) : UseCase<Event, Unit>() {

    override fun execute(parameters: Event) {
        if (parameters.isRead.not()) {
            repository.updateReadStatus(parameters.eventId)
            // This runs after updateReadStatus, so the count is read only once the read status has
            // been written.
            settingRepository.saveInvitationListCount(NotificationHelper.getInvitationListCount())
            appEventNotification.notifyInvitationChanged()
        }
    }
}
