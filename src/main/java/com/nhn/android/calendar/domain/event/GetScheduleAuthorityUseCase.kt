/*
 * Works out the ScheduleAuthority flags for an event in a given calendar. getAuthority wraps its
 * arguments in a Parameter and calls the base invoke, which reaches execute and then
 * buildAuthority. Ownership is decided by IsNotOwnerUseCase, and the calendar flags come from the
 * Calendar itself.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleAuthority
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.EventData
import javax.inject.Inject

class GetScheduleAuthorityUseCase @Inject constructor(
    private val isNotOwner: IsNotOwnerUseCase,
    private val calendarRepository: CalendarRepository
) : UseCase<GetScheduleAuthorityUseCase.Parameter, ScheduleAuthority>() {

    data class Parameter(
        val eventData: EventData?,
        val calendar: Calendar
    )

    fun getAuthority(eventData: EventData?, calendar: Calendar) =
        invoke(
            Parameter(
                eventData = eventData,
                calendar = calendar
            )
        )

    override fun execute(parameters: Parameter): ScheduleAuthority {
        return buildAuthority(
            eventData = parameters.eventData,
            calendar = parameters.calendar
        )
    }

    private fun buildAuthority(eventData: EventData?, calendar: Calendar): ScheduleAuthority {
        // A null event gets the default authority before any participant lookup is made.
        eventData ?: return ScheduleAuthority.getDefault()

        // Participants are fetched from the repository on each call and are used only for their
        // count.
        val participants = calendarRepository.getParticipants(calendar.calendarId)

        // hasUnreadParticipantsAuthority needs at least two participants. One participant gives
        // false and three give true.
        return ScheduleAuthority(
            isEditable = eventData.event.isEditable(),
            isNotOwner = isNotOwner.isNotOwner(eventData),
            hasOpenCalendarAuthority = calendar.isOpenCalendar(),
            hasReadOnlyCalendarAuthority = calendar.isReadOnly(),
            hasRegistOnlyCalendarAuthority = calendar.isRegistOnly(),
            hasSharedCalendarAuthority = calendar.shared,
            hasUnreadParticipantsAuthority = participants.size >= 2
        )
    }
}
