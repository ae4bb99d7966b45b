package com.nhn.android.calendar.core.mobile.caldav.exception

/**
 * This exception is thrown when a particular resource can't be found on the
 * server.
 */
class NotFoundException(message: String) : CalDavException(404, message) {
    /**
     * Identifies the type of the identifier (e.g. UID or path) that was checked.
     */
    enum class IdentifierType {
        UID, PATH
    }

    companion object {
        /** The Constant serialVersionUID.  */
        private const val serialVersionUID = -2715709811374171807L

        /**
         * Example: (UID, "abc") gives "Could not find resource for the UID 'abc'". The enum name
         * is printed as it stands.
         */
        fun buildMessage(
            identifierType: IdentifierType,
            identifier: String
        ): String {
            return "Could not find resource for the $identifierType '$identifier'"
        }
    }
}
