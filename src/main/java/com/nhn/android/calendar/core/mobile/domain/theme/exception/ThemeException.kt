/*
 * Defines a closed set of theme failure kinds, each passing its optional message and cause
 * straight to Exception.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.exception

/**
 * Being sealed, a when over ThemeException can cover the four nested subclasses without an else
 * branch.
 */
sealed class ThemeException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    class NetworkException(message: String? = null, cause: Throwable? = null) : ThemeException(message, cause)

    class ServerException(message: String? = null, cause: Throwable? = null) : ThemeException(message, cause)

    class UnknownException(message: String? = null, cause: Throwable? = null) : ThemeException(message, cause)

    class ExpiredException(message: String? = null, cause: Throwable? = null) : ThemeException(message, cause)
}
