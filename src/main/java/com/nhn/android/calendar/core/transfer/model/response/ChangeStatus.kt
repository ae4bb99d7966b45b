package com.nhn.android.calendar.core.transfer.model.response

sealed interface ChangeStatus {
    val statusCode: StatusCode

    /**
     * Change info defaults to null, so a status can carry only its code.
     */
    data class EventChangeStatus(
        override val statusCode: StatusCode,
        val eventChangeInfo: ChangeInfo.EventChangeInfo? = null,
    ) : ChangeStatus

    data class TodoChangeStatus(
        override val statusCode: StatusCode,
        val todoChangeInfo: ChangeInfo.TodoChangeInfo? = null,
    ) : ChangeStatus
}
