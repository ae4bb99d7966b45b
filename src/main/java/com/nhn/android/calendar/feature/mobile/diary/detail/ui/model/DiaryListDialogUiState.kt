/*
 * Describes a list dialog with a title, items and the callbacks to invoke.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model

import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.feature.mobile.diary.detail.R

sealed class DiaryListDialogUiState(
    val text: UiText,
    val items: List<UiText>,
    val onItemClick: (UiText) -> Unit,
    val onDismiss: () -> Unit,
) {
    /**
     * The title and the single delete item come from the companion. The click callback receives
     * the chosen UiText, which callers can match against deleteItemText.
     */
    class MoreMenuDialog(
        onItemClick: (UiText) -> Unit,
        onDismiss: () -> Unit,
    ) : DiaryListDialogUiState(
        text = diaryText,
        items = items,
        onItemClick = onItemClick,
        onDismiss = onDismiss,
    ) {
        companion object {
            val diaryText: UiText.StringResource = UiText.StringResource(R.string.diary)
            val deleteItemText: UiText.StringResource = UiText.StringResource(R.string.delete)
            /**
             * The shared list instance is reused by every MoreMenuDialog.
             */
            val items: List<UiText.StringResource> = listOf(deleteItemText)
        }
    }
}
