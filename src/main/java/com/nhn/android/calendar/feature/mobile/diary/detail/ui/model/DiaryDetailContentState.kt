package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * A new state is built when any input changes; otherwise the same instance survives
 * recomposition with its current flag values.
 */
@Composable
fun rememberDiaryDetailContentState(
    editing: Boolean = false,
    imageLoading: Boolean = false,
    saving: Boolean = false,
): DiaryDetailContentState = remember(editing, imageLoading, saving) {
    DiaryDetailContentState(editing, imageLoading, saving)
}
