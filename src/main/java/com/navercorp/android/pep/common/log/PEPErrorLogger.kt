/*
 * Turns any PEPError into log text, its url or its status code, and defines the logger contract
 * that receives coded HTTP errors.
 */
package com.navercorp.android.pep.common.log

/**
 * Builds a multi-line text from the error's fields; trimIndent strips the shared indentation so
 * each line starts with its label.
 */
fun PEPError.getMessage(): String {
    return when (this) {
        is PEPError.SocketError -> """
            url: $url
            message: $errorMessage
            type: $type
            body: $body
            """.trimIndent()

        is PEPError.HttpError -> """
            url: $url
            statusCode: $statusCode
            body: $body
            """.trimIndent()

        is PEPError.ParsingError -> """
            url: $url
            message: $errorMessage
            body: $body
            """.trimIndent()
    }
}

fun PEPError.getUrl(): String {
    return when (this) {
        is PEPError.SocketError -> url
        is PEPError.HttpError -> url
        is PEPError.ParsingError -> url
    }
}

/**
 * Only HttpError has a status code; the other kinds yield an empty string.
 */
fun PEPError.getStatusCode(): String {
    return when (this) {
        is PEPError.SocketError -> ""
        is PEPError.HttpError -> statusCode.toString()
        is PEPError.ParsingError -> ""
    }
}

/**
 * Reports PEP's HTTP errors; errorCodeMap names the error codes it knows.
 */
interface PEPErrorLogger {
    val errorCodeMap: Map<String, String>

    fun logHttpError(errorCode: String, error: PEPError)
}
