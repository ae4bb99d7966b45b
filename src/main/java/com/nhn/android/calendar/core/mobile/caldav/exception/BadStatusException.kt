package com.nhn.android.calendar.core.mobile.caldav.exception

/**
 * The Class BadStatusException.
 */
class BadStatusException(statusCode: Int, message: String) : CalDavException(statusCode, message) {

    /**
     * formatMessage builds only the text. The status code is passed separately to the constructor.
     */
    companion object {
        /** The Constant serialVersionUID. */
        private const val serialVersionUID = 2878352630252775690L

        /** The message template. */
        private const val messageTemplate = "Bad status invoking method %s %s"

        /**
         * Formats the message of a bad status exception.
         *
         * @param method
         * the method
         * @param path
         * the path
         */
        fun formatMessage(method: String, path: String): String {
            // Example: ("PUT", "/cal/1") gives "Bad status invoking method PUT /cal/1".
            return String.format(messageTemplate, method, path)
        }
    }
}
