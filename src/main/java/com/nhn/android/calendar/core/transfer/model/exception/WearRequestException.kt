/*
 * Defines every failure a watch request to the paired phone can end in, each with a fixed message.
 * The parse and send failures also carry the underlying cause, and InvalidResponse can carry one.
 */
package com.nhn.android.calendar.core.transfer.model.exception

/**
 * Because the class is sealed, a `when` over these subclasses needs no else branch as long as it
 * covers them all.
 */
sealed class WearRequestException : Exception {

    protected constructor(message: String) : super(message)

    protected constructor(message: String, cause: Throwable?) : super(message, cause)

    /**
     * The timeout is only put into the message text and is not kept as a property, so callers
     * cannot read it back.
     */
    class ResponseTimeOut(timeoutMillis: Long) :
        WearRequestException("Timeout occurred when waiting mobile resonse. (timeoutMillis: $timeoutMillis)")

    /**
     * The cause defaults to null, so this can be thrown bare or wrapping a lower-level error.
     */
    class InvalidResponse(cause: Throwable? = null) :
        WearRequestException("WearResponse body is invalid", cause)

    class ResponseParseException(cause: Throwable?) :
        WearRequestException("Exception Occurred when reading WearResponse", cause)

    class InvalidRequest :
        WearRequestException("WearRequest body is invalid")

    class NeedToUpdateMobileApp :
        WearRequestException("It seems that mobile app needs to update")

    class NeedToUpdateWearApp :
        WearRequestException("It seems that wear app needs to update")

    class NotExistConnectedMobile :
        WearRequestException("Not exist connected mobile")

    class MobileIsNotLoggedIn :
        WearRequestException("mobile app is currently not logged in.")

    class ErrorInMobile :
        WearRequestException("Error occurred in mobile")

    class NotFoundInMobile :
        WearRequestException("Not found data in mobile")

    /**
     * Keeps the cause of the failed send so the transport error is still visible to whoever
     * catches this.
     */
    class RequestSendFail(
        cause: Throwable?,
    ) : WearRequestException(
        "Can't send request to mobile.",
        cause,
    )

    class NeedToRefreshLoginInfo :
        WearRequestException("Wear need to refresh login info")

}
