/*
 * Reports a server-side error with whatever status code the caller passes.
 */
package com.nhn.android.calendar.api.caldav.exception

/**
 * Server status exception.
 */
class ServerException(statusCode: Int, message: String) : CalDavException(statusCode, message) {
    companion object {
        private const val serialVersionUID = 6735810831865679753L
        private const val SERVER_STATUS_FORMAT = "Occurs Server status exception %s %s"

        /**
         * For example, ("PUT", "/e.ics") gives "Occurs Server status exception PUT /e.ics".
         */
        fun formatStatusMessage(method: String, path: String): String = SERVER_STATUS_FORMAT.format(method, path)
    }
}
