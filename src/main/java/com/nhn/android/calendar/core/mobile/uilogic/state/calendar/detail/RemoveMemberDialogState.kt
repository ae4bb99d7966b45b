/*
 * Holds Compose-observable state for a confirm-before-remove dialog. showRemoveConfirmation
 * records the member and opens the dialog, and dismiss clears both. confirmRemove drops the
 * recorded member from memberList, then hands it to onRemoveMemberClicked.
 */
package com.nhn.android.calendar.core.mobile.uilogic.state.calendar.detail

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel

@Stable
class RemoveMemberDialogState(
    oldMemberList: List<CalendarMemberUiModel>,
    val onRemoveMemberClicked: (member: CalendarMemberUiModel) -> Unit,
) {
    var dialogVisible by mutableStateOf(false)
        private set

    private var selectedMember: CalendarMemberUiModel? by mutableStateOf(value = null)

    var memberList by mutableStateOf(value = oldMemberList)

    fun showRemoveConfirmation(member: CalendarMemberUiModel) {
        dialogVisible = true
        selectedMember = member
    }

    fun dismiss() {
        dialogVisible = false
        selectedMember = null
    }

    fun confirmRemove() {
        val selected = selectedMember
        if (selected != null) {
            // Copies the list, removes the first equal entry, then reassigns it, so the state
            // receives a new list value.
            memberList = memberList.toMutableList().apply { remove(selected) }.toList()
            onRemoveMemberClicked(selected)
        }
        dialogVisible = false
    }
}
