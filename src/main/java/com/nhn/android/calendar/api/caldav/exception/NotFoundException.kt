/*
 * Reports an HTTP 404 response for a resource looked up by UID or by path.
 */
package com.nhn.android.calendar.api.caldav.exception

import java.net.HttpURLConnection.HTTP_NOT_FOUND

class NotFoundException(message: String) : CalDavException(HTTP_NOT_FOUND, message) {

    enum class IdentifierType {
        UID, PATH
    }

    companion object {
        private const val serialVersionUID = -2715709811374171807L

        /**
         * Interpolation prints the enum name, so (UID, "abc") gives "Could not find resource for
         * the UID 'abc'".
         */
        fun notFoundMessage(identifierType: IdentifierType, identifier: String): String =
                "Could not find resource for the $identifierType '$identifier'"
    }

}
