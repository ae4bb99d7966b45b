/*
 * Holds what the schedule detail screen reads about one event: the loaded event data, its
 * calendar, the screen argument, edit state, authority and optional templates. It also derives
 * flags and lists from those fields. Most derived values reach through the nullable eventData and
 * fall back to false, null or an empty list when no event is loaded, so they are safe to read
 * before an event exists.
 */
package com.nhn.android.calendar.feature.detail.data.ui

import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.core.mobile.model.sports.SportsEventTemplate
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.detail.sports.ui.SportsEventTemplateUiState
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.db.event.EventData

/**
 * Changes are made through copy, which also recomputes isMultiMember. It is the only derived value
 * fixed at construction; every other one is a getter evaluated on each read.
 */
data class ScheduleUiData(
    val eventData: EventData?,
    val calendar: Calendar,
    val argument: ScheduleDetailArgument,
    val memberSize: Int = 0,
    val categoryColor: CategoryColor? = null,
    val reminderList: List<ReminderData>? = null,
    val refreshFields: List<RefreshField>? = null,
    val editType: EditType = EditType.NEW,
    val editStatus: EditStatus = EditStatus.CREATE,
    val authority: ScheduleAuthority = ScheduleAuthority.DEFAULT,
    val originEventRepeatCompositionType: RepeatCompositionType? = null,
    val shouldShowRecentTooltip: Boolean = false,
    val reservationEventTemplate: ReservationEventTemplate? = null,
    val sportsEventTemplate: SportsEventTemplate? = null,
) {
    // Readers use these names; copies and constructors set the properties above.
    val eventDataRef: EventData? get() = eventData
    val refreshFieldList: List<RefreshField>? get() = refreshFields
    val scheduleAuthority: ScheduleAuthority get() = authority
    val scheduleDetailArgument: ScheduleDetailArgument get() = argument
    val calendarInfo: Calendar get() = calendar
    /**
     * Goes through allInvitees, so the detail invitee, when present, is placed ahead of the
     * event's invitees.
     */
    val inviteeList: List<Invitee> get() = allInvitees
    val isShowRecentTooltip: Boolean get() = shouldShowRecentTooltip
    /**
     * True for an event this user was invited to, which the user answers rather than edits.
     */
    val isApproveOrReject: Boolean get() = eventData?.event?.appointmentType == AppointmentType.INVITEE

    /**
     * False when there is no event or the event has no schedule type.
     */
    val isAllDay: Boolean get() = eventData?.event?.scheduleType?.isAllDaySchedule() ?: false
    val isAnniversary: Boolean get() = eventData?.event?.isAnniversary() ?: false
    // A valid category color wins; otherwise the calendar's color applies.
    val displayColor: Int
        get() = categoryColor?.takeUnless { it.isInvalidColor }?.colorId ?: calendar.colorId
    /**
     * Any edit type other than NEW, meaning an existing schedule, counts as editing.
     */
    val isEditing: Boolean get() = editType != EditType.NEW
    /**
     * A new schedule is never removable; an existing one is removable in VIEW or EDIT when the
     * authority does not restrict attendee edits.
     */
    val isRemovable: Boolean
        get() = editType != EditType.NEW &&
            (editStatus == EditStatus.VIEW || editStatus == EditStatus.EDIT) &&
            !authority.isAttendeesEditRestricted
    val isRepeat: Boolean get() = eventData?.event?.isRepeat() ?: false
    /**
     * Example: the default 0 or a value of 1 gives false, and 2 or more gives true.
     */
    val isMultiMember = memberSize >= 2
    val eventRepeatCompositionType: RepeatCompositionType? get() = eventData?.event?.repeatCompositionType
    /**
     * Calls SportsEventTemplateUiState.toUiState on every read and reports only whether it built a
     * state from this data.
     */
    val isSportsTemplateUiState: Boolean get() = SportsEventTemplateUiState.toUiState(this) != null
    val isSubscribedWithSportsTemplate: Boolean
        get() = calendar.isSubscriber && sportsEventTemplate != null
    /**
     * Covers a subscribed calendar with a sports template for which no template UI state could be
     * built.
     */
    val isSportsOnly: Boolean get() = isSubscribedWithSportsTemplate && !isSportsTemplateUiState
    /**
     * All four conditions must hold: VIEW status, a loaded event, an event id above 0, and a
     * status code other than DELETED.
     */
    val isCalDavSynced: Boolean
        get() = editStatus == EditStatus.VIEW &&
            eventData != null &&
            eventData.event.eventId > 0L &&
            eventData.event.statusCode != CalDavStatus.DELETED
    /**
     * True when the server answered the event's last sync with an error status.
     */
    val isSyncFailed: Boolean
        get() = (eventData?.event?.statusCode ?: 0).let { it >= CalDavStatus.NOT_FOUND && it != CalDavStatus.DELETED }
    /**
     * Null when no event is loaded; allInvitees turns that into an empty list.
     */
    val invitees: List<Invitee>? get() = eventData?.invitees
    // The detail's invitee, if any, comes first, followed by the event's invitees.
    val allInvitees: List<Invitee>
        get() {
            val list = invitees
            // A missing or empty event invitee list gives an empty result, even when a detail
            // invitee exists.
            if (list.isNullOrEmpty()) {
                return emptyList()
            }
            // Example: a detail invitee A with event invitees [B, C] gives [A, B, C]. With no
            // detail invitee, [B, C] is returned as it is.
            val invitee = detailInvitee ?: return list
            return listOf(invitee) + list
        }
    /**
     * Null when the event, its detail or the detail's invitee is missing.
     */
    val detailInvitee: Invitee? get() = eventData?.eventDetail?.invitee
}
