/*
 * Derives a ScheduleAuthority of permission flags for an event in a calendar from the calendar's
 * own properties, its member list, the login user id and IsNotOwnerUseCase's privacy check.
 * getScheduleAuthority wraps its arguments in Parameter and goes through UseCase.invoke, which
 * runs execute and returns a Result. With no event, the flags start from DEFAULT and only two
 * fields are set.
 */
package com.nhn.android.calendar.core.mobile.domain.event

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.EventData
import javax.inject.Inject

class GetScheduleAuthorityUseCase @Inject constructor(
    private val isNotOwnerUseCase: IsNotOwnerUseCase,
    private val calendarRepository: CalendarRepository,
    private val loginRepository: LoginRepository,
) : UseCase<GetScheduleAuthorityUseCase.Parameter, ScheduleAuthority>() {

    fun getScheduleAuthority(
        eventData: EventData?,
        calendar: Calendar,
    ): Result<ScheduleAuthority> {
        return invoke(Parameter(eventData, calendar))
    }

    override fun execute(parameters: Parameter): ScheduleAuthority {
        return buildAuthority(parameters.eventData, parameters.calendar)
    }

    private fun buildAuthority(eventData: EventData?, calendar: Calendar): ScheduleAuthority {
        // With no event, only the external-calendar flag comes from the calendar and no member
        // lookup happens. A new event is the user's own, shared with no one, so the user
        // organises its invitations.
        if (eventData == null) {
            return ScheduleAuthority.DEFAULT.copy(
                isExternalCalendar = calendar.hasAccountId(),
                isShared = false,
            )
        }

        // The member lookup happens only for an existing event. isShared needs at least two
        // members: one member gives false, two give true.
        val memberCount = calendarRepository.getCalendarMembers(calendar.calendarId).size
        return ScheduleAuthority(
            isInvitee = eventData.event.isInvitee,
            isPrivateAndNotOwner = isNotOwnerUseCase.isNotOwner(eventData),
            isWriter = isOwnedByLoginUser(eventData),
            isReadOnly = calendar.isReadOnly,
            isExternalCalendar = calendar.hasAccountId(),
            isMaster = calendar.isMaster(),
            isDefaultCalendar = calendar.isDefault,
            isShared = memberCount >= 2,
        )
    }

    private fun isOwnedByLoginUser(eventData: EventData): Boolean {
        // A null event or a null writer uuid becomes empty. Empty never counts as the user's, even
        // when userId is itself empty.
        val originWriterUuid = eventData.event?.writerUuid ?: ""
        return originWriterUuid.isNotEmpty() && originWriterUuid == loginRepository.userId
    }

    data class Parameter(val eventData: EventData?, val calendar: Calendar)
}
