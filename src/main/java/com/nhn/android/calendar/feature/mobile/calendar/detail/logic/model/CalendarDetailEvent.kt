/*
 * Models every action the calendar detail screen can raise as one sealed hierarchy, so a consumer
 * can handle them with an exhaustive when. Actions without data, such as save, cancel, remove and
 * requesting or resetting the share link, are singleton data objects. Edits are data classes that
 * carry the new value, and reminder and alarm edits use the shared reminder model types.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel

/**
 * Tells Compose that instances are immutable, so it can skip recomposition when an equal event is
 * passed again.
 */
@Immutable
sealed interface CalendarDetailEvent {
    data object Save : CalendarDetailEvent

    data object Cancel : CalendarDetailEvent

    data object Remove : CalendarDetailEvent

    data object RequestShareUrl : CalendarDetailEvent

    data object ResetShareUrl : CalendarDetailEvent

    data class UpdateCalendarName(val calendarName: String) : CalendarDetailEvent

    data class UpdateCategoryColor(val categoryColorId: Int) : CalendarDetailEvent

    data class UpdateReminderType(val reminderActionType: ReminderActionType) : CalendarDetailEvent

    data class UpdateAllDayScheduleReminder(
        val allDayScheduleReminder: AllDayScheduleReminder,
    ) : CalendarDetailEvent

    data class UpdateTimeScheduleReminder(
        val timeScheduleReminder: TimeScheduleReminder,
    ) : CalendarDetailEvent

    data class UpdateInvitationAlarmType(
        val invitationAlarmType: ReminderActionType,
    ) : CalendarDetailEvent

    data class UpdateScheduleChangeAlarmType(
        val scheduleChangeAlarmType: ReminderActionType,
    ) : CalendarDetailEvent

    data class UpdateIsOpen(val isOpen: Boolean) : CalendarDetailEvent

    data class RemoveMember(val removedMember: CalendarMemberUiModel) : CalendarDetailEvent

    /**
     * Unlike UpdateInvitationAlarmType, this event carries the on/off switch and the alarm type
     * together.
     */
    data class UpdateReceiveInvitationNotification(
        val isReceiveInvitationNotification: Boolean,
        val invitationAlarmType: ReminderActionType,
    ) : CalendarDetailEvent

    data class UpdateReceiveScheduleChangeNotification(
        val isReceiveScheduleChangeNotification: Boolean,
        val scheduleChangeAlarmType: ReminderActionType,
    ) : CalendarDetailEvent

    /**
     * Equality compares the lambda by reference, so ShareSns events built with different lambda
     * instances are unequal.
     */
    data class ShareSns(val sendMessage: () -> Unit) : CalendarDetailEvent

    data class ShowSnackbarMessage(
        @StringRes val messageResId: Int,
    ) : CalendarDetailEvent
}
