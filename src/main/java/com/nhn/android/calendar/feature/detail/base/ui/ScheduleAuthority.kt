/*
 * Derives many permission checks for a schedule from seven boolean flags fixed at construction.
 * Most checks are aliases of two base conditions, and getDefault returns a shared instance with no
 * restriction.
 */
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
     * only to isDeleteRestricted.
     */
    private fun hasAnyRestriction() = isInvitee || isPrivateAndNotOwner || isReadOnly

    /**
     * Outside external calendars, read-only does not block attendee edits: isReadOnly true with
     * isExternalCalendar false gives false.
     */
    fun isAttendeesEditRestricted(): Boolean {
        return if (isExternalCalendar) {
            isReadOnly || isPrivateAndNotOwner
        } else {
            isPrivateAndNotOwner
        }
    }

    fun isShareRestricted() = hasAnyRestriction()

    /**
     * A master is never delete-restricted: isInvitee true with isMaster true gives false, although
     * isShareRestricted is true.
     */
    fun isDeleteRestricted() = hasAnyRestriction() && !isMaster

    fun isScheduleAccessRestricted() = hasAnyRestriction()

    /**
     * False for any non-external calendar, whatever the other flags are.
     */
    fun isExternalEditRestricted() = isExternalCalendar && (isReadOnly || isPrivateAndNotOwner)

    fun isViewDetailRestricted() = hasAnyRestriction()

    fun isCalendarAccessRestricted() = hasAnyRestriction()

    /**
     * Not a restriction check; true only for a shared calendar that is not the default one.
     */
    fun isSharedNotDefault() = !isDefaultCalendar && isShared

    fun isCreateRestricted() = hasAnyRestriction()

    fun isEventAccessRestricted() = hasAnyRestriction()

    fun isRestrictedAccess() = isReadOnly || isPrivateAndNotOwner

    fun isModifyRestricted() = hasAnyRestriction()

    fun isActionsRestricted() = hasAnyRestriction()

    fun isRestricted() = isReadOnly || isPrivateAndNotOwner
    fun isRestrictedView() = isReadOnly || isPrivateAndNotOwner

    fun isViewRestricted() = hasAnyRestriction()

    companion object {
        // No role flag is set, so every hasAnyRestriction-based check and isDeleteRestricted
        // return false. The same instance is always returned.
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
