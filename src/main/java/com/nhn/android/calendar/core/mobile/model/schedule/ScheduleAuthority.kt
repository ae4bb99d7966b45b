package com.nhn.android.calendar.core.mobile.model.schedule

/**
 * 일정에 대한 권한 flag 와, 이 flag 들을 조합해 평가하는 접근성 helper.
 */
data class ScheduleAuthority(
    val isInvitee: Boolean,
    val isPrivateAndNotOwner: Boolean,
    val isWriter: Boolean,
    val isReadOnly: Boolean,
    val isExternalCalendar: Boolean,
    val isMaster: Boolean,
    val isDefaultCalendar: Boolean,
    val isShared: Boolean,
) {
    // invitee ∨ private-not-owner ∨ readonly
    private val hasAnyAccess: Boolean
        get() = isInvitee || isPrivateAndNotOwner || isReadOnly

    val isDetailsEditRestricted: Boolean get() = hasAnyAccess
    /**
     * For external calendars, read-only also counts here; otherwise only private-not-owner does.
     */
    val isAttendeesEditRestricted: Boolean
        get() = if (isExternalCalendar) isReadOnly || isPrivateAndNotOwner else isPrivateAndNotOwner

    /**
     * Requires at least one access flag and also that the user is not master.
     */
    val canAccessMaster: Boolean get() = hasAnyAccess && !isMaster

    val canViewAll: Boolean get() = hasAnyAccess

    val canDeleteDetails: Boolean get() = hasAnyAccess

    val canModify: Boolean get() = isReadOnly || isPrivateAndNotOwner

    val canRespond: Boolean get() = hasAnyAccess

    val isScheduleEditRestricted: Boolean get() = hasAnyAccess
    val isCalendarEditRestricted: Boolean get() = isReadOnly || isPrivateAndNotOwner

    val canShare: Boolean get() = hasAnyAccess

    val isAlarmEditRestricted: Boolean get() = hasAnyAccess
    val isRepeatEditRestricted: Boolean get() = hasAnyAccess
    val canMove: Boolean get() = hasAnyAccess

    val isSharedNotDefault: Boolean get() = !isDefaultCalendar && isShared

    val isExternalEditRestricted: Boolean get() = isExternalCalendar && (isReadOnly || isPrivateAndNotOwner)

    val isEditRestricted: Boolean get() = hasAnyAccess          // invitee ∨ private ∨ readonly
    val isReadOnlyOrNotOwner: Boolean get() = isReadOnly || isPrivateAndNotOwner

    /**
     * Only master or writer can create events, and never as invitee. With DEFAULT this is true.
     */
    val canCreateEvent: Boolean get() = (isMaster || isWriter) && !isInvitee

    companion object {
        /** 기본 권한 값. */
        val DEFAULT: ScheduleAuthority = ScheduleAuthority(
            isInvitee = false,
            isPrivateAndNotOwner = false,
            isWriter = true,
            isReadOnly = false,
            isExternalCalendar = false,
            isMaster = true,
            isDefaultCalendar = true,
            isShared = true,
        )
    }
}
