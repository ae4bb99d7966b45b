package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

class IsHideInviteeViewUseCase : UseCase<IsHideInviteeViewUseCase.Parameter, Boolean>() {

    override fun execute(parameters: Parameter): Boolean {
        // Hidden for anniversaries, for a shared calendar that is not the default, or with restricted
        // access (invitee, private-not-owner or read-only) when the list is null or empty.
        return parameters.isAnniversary ||
            (
                !parameters.authority.isSharedNotDefault &&
                    (!parameters.authority.isEditRestricted || !parameters.inviteeList.isNullOrEmpty())
                ).not()
    }

    data class Parameter(
        val authority: ScheduleAuthority,
        val inviteeList: List<Invitee>?,
        val isAnniversary: Boolean,
    )

    fun isHideInviteeView(authority: ScheduleAuthority, inviteeList: List<Invitee>?, isAnniversary: Boolean): Result<Boolean> {
        return invoke(parameters = Parameter(authority, inviteeList, isAnniversary))
    }
}
