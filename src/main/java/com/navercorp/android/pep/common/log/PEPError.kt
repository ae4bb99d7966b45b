/*
 * Models the error kinds as a closed set: socket failures, HTTP status errors and body parsing
 * errors, each carrying the request url.
 */
package com.navercorp.android.pep.common.log

sealed interface PEPError {
    data class SocketError(
        val url: String,
        val type: Type,
        val errorMessage: String,
        val body: String = "",
    ) : PEPError {
        /**
         * Says at which stage the socket failed.
         */
        enum class Type {
            CONNECTION_ERROR,
            ERROR_RECEIVED,
            RESPONSE_PARSING_ERROR
        }
    }

    data class HttpError(
        val url: String,
        val statusCode: Int,
        val body: String
    ) : PEPError

    data class ParsingError(
        val url: String,
        val body: String,
        val errorMessage: String
    ) : PEPError
}
