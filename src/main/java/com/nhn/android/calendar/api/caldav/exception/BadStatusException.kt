/*
 * Carries a CalDAV failure for an unexpected HTTP status.
 */
package com.nhn.android.calendar.api.caldav.exception

class BadStatusException(status: Int, message: String) : CalDavException(status, message) {
    companion object {
        private const val serialVersionUID = 2878352630252775690L
        private const val STATUS_MESSAGE_FORMAT = "Bad status invoking method %s %s"

        /**
         * For example, ("GET", "/cal") gives "Bad status invoking method GET /cal".
         */
        fun formatInvokeMessage(method: String, path: String): String =
                STATUS_MESSAGE_FORMAT.format(method, path);
    }
}
