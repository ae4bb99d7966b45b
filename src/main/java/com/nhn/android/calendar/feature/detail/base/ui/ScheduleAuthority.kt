package com.nhn.android.calendar.feature.detail.base.ui

data class ScheduleAuthority(
    val isInvitee: Boolean,
    val isPrivateAndNotOwner: Boolean,
    val isReadOnly: Boolean,
    val isExternalCalendar: Boolean,
    val isMaster: Boolean,
    val isDefaultCalendar: Boolean,
    val isShared: Boolean,
) {
    /**
     * Every check below reduces to this or to isReadOnly || isPrivateAndNotOwner. isMaster matters
     * only to canDelete.
     */
    private fun hasAnyRole() = isInvitee || isPrivateAndNotOwner || isReadOnly

    fun isAttendeesEditRestricted(): Boolean {
        // For an external calendar, read-only also counts. Otherwise only isPrivateAndNotOwner
        // yields true.
        return if (isExternalCalendar) {
            isReadOnly || isPrivateAndNotOwner
        } else {
            isPrivateAndNotOwner
        }
    }

    fun canShare() = hasAnyRole()

    fun canDelete() = hasAnyRole() && !isMaster

    fun canAccessSchedule() = hasAnyRole()

    fun isExternalEditRestricted() = isExternalCalendar && (isReadOnly || isPrivateAndNotOwner)

    fun canViewDetail() = hasAnyRole()

    fun canAccessCalendar() = hasAnyRole()

    fun isSharedNotDefault() = !isDefaultCalendar && isShared

    fun canCreate() = hasAnyRole()

    fun canAccessEvent() = hasAnyRole()

    fun isRestrictedAccess() = isReadOnly || isPrivateAndNotOwner

    fun canModify() = hasAnyRole()

    fun canUseActions() = hasAnyRole()

    fun isRestricted() = isReadOnly || isPrivateAndNotOwner
    fun isRestrictedView() = isReadOnly || isPrivateAndNotOwner

    fun canView() = hasAnyRole()

    companion object {
        // No role flag is set, so every hasAnyRole-based check and canDelete return false. The
        // same instance is always returned.
        private val DEFAULT = ScheduleAuthority(
            isInvitee = false,
            isPrivateAndNotOwner = false,
            isReadOnly = false,
            isExternalCalendar = false,
            isMaster = true,
            isDefaultCalendar = true,
            isShared = true,
        )

        fun getDefault(): ScheduleAuthority {
            return DEFAULT
        }
    }
}
