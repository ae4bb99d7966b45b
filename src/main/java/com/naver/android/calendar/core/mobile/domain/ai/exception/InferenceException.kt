/*
 * Groups inference failures under one sealed exception type that carries an optional request id.
 * Its three subclasses cover rate limiting, failed inference and network problems.
 */
package com.naver.android.calendar.core.mobile.domain.ai.exception

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive. Every constructor
 * argument defaults to null.
 */
sealed class InferenceException(
    message: String? = null,
    cause: Throwable? = null,
    val requestId: String? = null,
) : Exception(message, cause) {
    class RateLimitException(
        message: String? = null,
        cause: Throwable? = null,
        requestId: String? = null,
    ) : InferenceException(message, cause, requestId)

    class InferenceFailedException(
        message: String? = null,
        cause: Throwable? = null,
        requestId: String? = null,
    ) : InferenceException(message, cause, requestId)

    class NetworkException(
        message: String? = null,
        cause: Throwable? = null,
        requestId: String? = null,
    ) : InferenceException(message, cause, requestId)
}
