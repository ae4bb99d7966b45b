package com.nhn.android.calendar.core.mobile.network.model.noti

/**
 * Outcome of sending a notification: whether it went out and, when it did not, the server's code
 * and message if there were any.
 */
data class NotiResult(
    val isSuccessful: Boolean,
    val errorCode: String?,
    val errorMessage: String?,
)
