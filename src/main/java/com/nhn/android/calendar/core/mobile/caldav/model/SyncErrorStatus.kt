package com.nhn.android.calendar.core.mobile.caldav.model

/**
 * Short texts for the HTTP status codes a CalDAV request may end with, put in front of the
 * CalDavException message.
 */
object SyncErrorStatus {

    @JvmStatic
    fun statusCodeToMessage(statusCode: Int): String = when (statusCode) {
        400 -> "Bad Request"
        401 -> "Unauthorized"
        403 -> "Forbidden"
        404 -> "Not Found"
        409 -> "Conflict"
        410 -> "Gone"
        412 -> "Precondition Failed"
        500 -> "Internal Server Error"
        502 -> "Bad Gateway"
        503 -> "Service Unavailable"
        507 -> "Insufficient Storage"
        else -> "HTTP $statusCode"
    }
}
