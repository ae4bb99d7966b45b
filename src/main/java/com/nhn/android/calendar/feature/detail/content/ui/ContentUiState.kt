/*
 * Immutable display state for the detail content field: color, text, hint resource, focus,
 * enablement, and keyboard and cursor flags.
 */
package com.nhn.android.calendar.feature.detail.content.ui

data class ContentUiState(
    val scheduleOrCalendarColor: Int,
    val content: CharSequence?,
    val hintResId: Int,
    val isFocusable: Boolean,
    val isEnabled: Boolean,
    val showKeyboard: Boolean,
    val hideKeyboard: Boolean,
    val needLastSelection: Boolean,
)
