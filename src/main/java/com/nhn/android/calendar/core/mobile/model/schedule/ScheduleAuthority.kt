/*
 * Derives each schedule restriction on demand from eight permission flags, with no cached state.
 * Most restrictions use one rule, true for an invitee, a private non-owner or a read-only user;
 * the modify, calendar-edit and read-only-or-not-owner checks ignore the invitee flag.
 */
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
    private val hasAnyRestriction: Boolean
        get() = isInvitee || isPrivateAndNotOwner || isReadOnly

    val isDetailsEditRestricted: Boolean get() = hasAnyRestriction
    /**
     * For an external calendar, read-only also blocks attendee edits; otherwise only a private
     * non-owner is blocked, so a read-only internal calendar still allows them. Invitees are never
     * blocked here.
     */
    val isAttendeesEditRestricted: Boolean
        get() = if (isExternalCalendar) isReadOnly || isPrivateAndNotOwner else isPrivateAndNotOwner

    /**
     * Requires at least one restriction flag and also that the user is not master.
     */
    val isMasterAccessRestricted: Boolean get() = hasAnyRestriction && !isMaster

    val isViewAllRestricted: Boolean get() = hasAnyRestriction

    val isDeleteDetailsRestricted: Boolean get() = hasAnyRestriction

    val isModifyRestricted: Boolean get() = isReadOnly || isPrivateAndNotOwner

    val isRespondRestricted: Boolean get() = hasAnyRestriction

    val isScheduleEditRestricted: Boolean get() = hasAnyRestriction
    val isCalendarEditRestricted: Boolean get() = isReadOnly || isPrivateAndNotOwner

    val isShareRestricted: Boolean get() = hasAnyRestriction

    val isAlarmEditRestricted: Boolean get() = hasAnyRestriction
    val isRepeatEditRestricted: Boolean get() = hasAnyRestriction
    val isMoveRestricted: Boolean get() = hasAnyRestriction

    val isSharedNotDefault: Boolean get() = !isDefaultCalendar && isShared

    /**
     * Same test as isReadOnlyOrNotOwner but limited to external calendars, so a read-only internal
     * calendar gives false.
     */
    val isExternalEditRestricted: Boolean get() = isExternalCalendar && (isReadOnly || isPrivateAndNotOwner)

    val isEditRestricted: Boolean get() = hasAnyRestriction          // invitee ∨ private ∨ readonly
    val isReadOnlyOrNotOwner: Boolean get() = isReadOnly || isPrivateAndNotOwner

    /**
     * A master or writer may create unless an invitee; the read-only and private flags play no
     * part.
     */
    val canCreateEvent: Boolean get() = (isMaster || isWriter) && !isInvitee

    /**
     * With DEFAULT, every restriction evaluates false and canCreateEvent is true.
     */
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
