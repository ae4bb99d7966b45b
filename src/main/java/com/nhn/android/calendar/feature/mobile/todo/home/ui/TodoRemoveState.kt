package com.nhn.android.calendar.feature.mobile.todo.home.ui

sealed interface TodoRemoveState {
    object Wait : TodoRemoveState
    object Progress : TodoRemoveState
    object Success : TodoRemoveState
    /**
     * The error is optional, so a failure can be reported without a cause.
     */
    data class Failed(val error: Throwable? = null) : TodoRemoveState
}
