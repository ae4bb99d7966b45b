/*
 * Sorts any Throwable into a ThemeException subtype, keeping the original message and passing the
 * throwable on as the cause. The order of checks decides which subtype wins when an exception fits
 * more than one rule.
 */
package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.mobile.domain.theme.exception.ThemeException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

internal fun Throwable.toThemeException(): ThemeException {
    // InterruptedIOException is checked first. Its subclasses, such as
    // java.net.SocketTimeoutException, therefore become UnknownException rather than
    // NetworkException.
    return when {
        isInterruptedIo(this) -> ThemeException.UnknownException(message = message, cause = this)
        isNetworkError(this) -> ThemeException.NetworkException(message = message, cause = this)
        // A 404 response becomes ExpiredException. Every other HTTP status becomes
        // ServerException.
        this is HttpException && code() == 404 -> ThemeException.ExpiredException(message = message, cause = this)
        this is HttpException -> ThemeException.ServerException(message = message, cause = this)
        else -> ThemeException.UnknownException(message = message, cause = this)
    }
}

private fun isNetworkError(throwable: Throwable) = when (throwable) {
    is UnknownHostException,
    is ConnectException,
    is SSLHandshakeException,
    is SSLException,
    is ProtocolException -> true
    else -> false
}

private fun isInterruptedIo(throwable: Throwable): Boolean = throwable is InterruptedIOException
