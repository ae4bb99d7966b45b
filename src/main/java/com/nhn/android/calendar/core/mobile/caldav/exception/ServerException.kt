package com.nhn.android.calendar.core.mobile.caldav.exception

/**
 * The Class ServerException.
 */
class ServerException(statusCode: Int, message: String) : CalDavException(statusCode, message) {
    /**
     * Unlike the fixed-status subclasses, the caller supplies the status code here.
     */
    companion object {
        /** The Constant serialVersionUID.  */
        private const val serialVersionUID = 6735810831865679753L

        /** The message template.  */
        private const val messageTemplate = "Occurs Server status exception %s %s"

        /**
         * Formats the message of a server exception.
         *
         * @param method
         * the method
         * @param path
         * the path
         */
        fun formatMessage(
            method: String,
            path: String
        ): String {
            // Example: ("GET", "/cal") gives "Occurs Server status exception GET /cal".
            return String.format(messageTemplate, method, path)
        }
    }
}
