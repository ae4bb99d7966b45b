/*
 * Maps schedule detail data to the content field's UI state, and skips the rebuild when a partial
 * refresh touches no content-related field.
 */
@file:JvmName("ContentUiStateKt")

package com.nhn.android.calendar.feature.detail.content.ui

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorUtils
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailCreateMode
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

// Returns null when a refresh list is present but none of the content-related fields changed.
fun ScheduleUiData.toContentUiState(): ContentUiState? {
    // A null refresh list means a full update, so the state is always built; an empty list makes
    // none() true and yields null.
    if (refreshFields != null &&
        refreshFields.none {
            it is RefreshField.Content ||
                it is RefreshField.CategoryColor ||
                it is RefreshField.Calendar
        }
    ) {
        return null
    }
    // AI schedule edits are excluded, so they open without focus or keyboard even when the status
    // is CREATE.
    val isCreateMode = editStatus == EditStatus.CREATE &&
        scheduleDetailArgument.createMode !is ScheduleDetailCreateMode.AIScheduleEdit
    // This is null when there is no event reference, which also keeps needLastSelection false.
    val content: CharSequence? = eventDataRef?.event?.content
    return ContentUiState(
        scheduleOrCalendarColor = CategoryColorUtils.getColorIntByColorId(
            displayColor,
        ),
        content = content,
        hintResId = if (scheduleDetailArgument.isAnniversary) {
            R.string.anniversary_input_message
        } else {
            R.string.content_hint
        },
        isFocusable = isCreateMode,
        isEnabled = !scheduleAuthority.isReadOnly,
        showKeyboard = isCreateMode,
        hideKeyboard = !isCreateMode,
        needLastSelection = (isCreateMode && !content.isNullOrEmpty()),
    )
}
