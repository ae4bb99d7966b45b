/*
 * Decides whether the invitee section of a schedule view is hidden, based on the viewer's
 * authority, the invitee list and whether the schedule is an anniversary. isHideInviteeView packs
 * these into a Parameter and runs the use case, returning its Result.
 */
package com.nhn.android.calendar.domain.invitee

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleAuthority
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

class IsHideInviteeViewUseCase : UseCase<
    IsHideInviteeViewUseCase.Parameter,
    Boolean,
>() {

    data class Parameter(
        val authority: ScheduleAuthority,
        val inviteeList: List<Invitee>?,
        val isAnniversary: Boolean,
    )

    override fun execute(parameters: Parameter): Boolean {
        val authority = parameters.authority

        with(parameters) {
            // Checks run in order and the first hit decides. Anniversaries always hide, then
            // shared non-default authority hides, then restricted access is checked.
            if (isAnniversary) return true

            if (authority.isSharedNotDefault()) {
                return true
            } else if (authority.isRestrictedAccess()) {
                // With restricted access, the view hides only when there are no invitees, and a
                // null list counts as empty.
                return inviteeList.isNullOrEmpty()
            }

            // Any other authority keeps the view, even with no invitees.
            return false
        }
    }

    fun isHideInviteeView(
        authority: ScheduleAuthority,
        inviteeList: List<Invitee>?,
        isAnniversary: Boolean,
    ): Result<Boolean> {
        return invoke(
            Parameter(
                authority = authority,
                inviteeList = inviteeList,
                isAnniversary = isAnniversary,
            )
        )
    }
}
