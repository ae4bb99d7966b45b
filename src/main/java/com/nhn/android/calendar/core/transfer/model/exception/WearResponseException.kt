/*
 * Holds the single failure the phone side raises when it cannot deliver a response to the watch,
 * with an optional wrapped cause.
 */
package com.nhn.android.calendar.core.transfer.model.exception

sealed class WearResponseException : Exception {

    protected constructor(message: String) : super(message)

    protected constructor(message: String, cause: Throwable?) : super(message, cause)

    class ResponseSendFail(
        cause: Throwable? = null,
    ) : WearResponseException(
        "Can't send response to watch.",
        cause,
    )

}
