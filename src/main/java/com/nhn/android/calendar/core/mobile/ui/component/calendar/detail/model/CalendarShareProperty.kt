/*
 * Holds a calendar's sharing state for the detail screen: members loaded at the start, members
 * marked for removal, the share link, and two notification toggles with their alarm types. Current
 * members are derived by subtracting removed from initial, so removals never edit the initial
 * list.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType

@Immutable
data class CalendarShareProperty(
    val initialMemberList: List<CalendarMemberUiModel> = defaultInitialMembers,
    val removedMemberList: List<CalendarMemberUiModel> = defaultRemovedMembers,
    val shareUrl: String = defaultShareUrl,
    val isReceiveScheduleChangeNotification: Boolean = defaultNotificationEnabled,
    val isReceiveInvitationNotification: Boolean = defaultNotificationEnabled,
    val scheduleChangeAlarmType: ReminderActionType = defaultAlarmType,
    val invitationAlarmType: ReminderActionType = defaultAlarmType,
) {
    // Initial members without the removed ones
    val allMembers: List<CalendarMemberUiModel>
        get() = initialMemberList - removedMemberList.toSet()

    /**
     * Matches on email and role together, since data class equality uses both; for example, three
     * initial members with one removed gives 2.
     */
    val totalMemberCount: Int
        get() = allMembers.size

    /**
     * Reads the initial list, so this stays true even when removals leave fewer than two members.
     */
    val hasMultipleInitialMembers: Boolean
        get() = initialMemberList.size >= 2

    companion object {
        const val defaultShareUrl = ""
        const val defaultNotificationEnabled = true
        val defaultInitialMembers = listOf<CalendarMemberUiModel>()
        val defaultRemovedMembers = listOf<CalendarMemberUiModel>()
        /**
         * Both alarm types default to push, and both notification flags default to enabled.
         */
        val defaultAlarmType = ReminderActionType.Push
    }
}
