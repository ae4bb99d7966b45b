/*
 * Passes a failed Result's throwable to a callback as an Exception, wrapping non-Exception
 * throwables, and returns the same Result for chaining.
 */
package com.naver.common.sdk.mobile.uns.extensions

internal inline fun <T> Result<T>.onFailureSafely(action: (exception: Exception) -> Unit): Result<T> {
    this.exceptionOrNull()?.let { throwable ->
        val exception = when (throwable) {
            is Exception -> throwable
            else -> Exception("Unexpected error: ${throwable.message}", throwable)
        }
        action(exception)
    }
    return this
}
