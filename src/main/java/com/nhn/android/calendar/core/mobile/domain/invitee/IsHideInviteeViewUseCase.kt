package com.nhn.android.calendar.core.mobile.domain.invitee

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

class IsHideInviteeViewUseCase : UseCase<IsHideInviteeViewUseCase.Parameter, Boolean>() {

    override fun execute(parameters: Parameter): Boolean {
        // Hidden for anniversaries, when the authority always hides, or when it hides on empty and
        // the list is null or empty. For example, isHideWhenEmpty with no invitees gives true.
        return parameters.isAnniversary ||
            (
                !parameters.authority.isHideAlways &&
                    (!parameters.authority.isHideWhenEmpty || !parameters.inviteeList.isNullOrEmpty())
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
