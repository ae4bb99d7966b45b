/*
 * Holds memo text, plus flags for enabling, showing and offering a clear action.
 */
package com.nhn.android.calendar.feature.detail.memo.ui

data class MemoUiState(
    val content: CharSequence,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val isClearVisible: Boolean
)
