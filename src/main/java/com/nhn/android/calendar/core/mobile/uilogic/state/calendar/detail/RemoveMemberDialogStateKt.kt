/*
 * Creates a RemoveMemberDialogState that survives recomposition. If a new oldMemberList or
 * onRemoveMemberClicked differs by equality, a fresh instance is built, discarding memberList
 * edits and the dialog's visibility.
 */
package com.nhn.android.calendar.core.mobile.uilogic.state.calendar.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel

@Composable
fun rememberRemoveMemberDialogState(
    oldMemberList: List<CalendarMemberUiModel>,
    onRemoveMemberClicked: (member: CalendarMemberUiModel) -> Unit,
) = remember(
    oldMemberList,
    onRemoveMemberClicked,
) {
    RemoveMemberDialogState(
        oldMemberList = oldMemberList,
        onRemoveMemberClicked = onRemoveMemberClicked,
    )
}
