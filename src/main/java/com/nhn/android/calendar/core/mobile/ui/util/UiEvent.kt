package com.nhn.android.calendar.core.mobile.ui.util

/**
 * A one-off event for the UI: wait for a result, or refresh.
 */
sealed interface UiEvent {
    data object Wait : UiEvent

    data object Refresh : UiEvent
}
