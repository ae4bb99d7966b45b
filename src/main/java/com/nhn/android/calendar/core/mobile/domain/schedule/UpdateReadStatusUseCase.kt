package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.legacy.model.db.event.Event

import javax.inject.Inject

class UpdateReadStatusUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val inviteeRepository: InviteeRepository,
    private val settingRepository: SettingRepository,
    private val appEventNotification: AppEventNotification,
) : UseCase<Event, Unit>() {

    override fun execute(parameter: Event) {
        markAsRead(parameter)
    }

    /**
     * This acts only on an event not yet viewed. It removes the event, sets the invitation count
     * from the invitee count, then notifies listeners after both writes. An event already viewed
     * causes no change.
     */
    protected fun markAsRead(parameters: Event) {
        if (!parameters.viewScheduleYn) {
            scheduleRepository.removeSchedule(parameters.eventId)
            settingRepository.setInvitationCount(inviteeRepository.countInvitees())

            appEventNotification.onDataChanged()
        }
    }
}
