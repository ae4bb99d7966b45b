/*
 * Calls the action with the Result's failure, wrapping any non-Exception throwable in an Exception
 * that keeps it as the cause, then returns the same Result for chaining.
 */
@file:JvmName("ResultExtensionsKt")

package com.naver.common.feature.mobile.uns.extensions

internal fun <T> Result<T>.onFailureSafely(action: (Exception) -> Unit): Result<T> {
    this.exceptionOrNull()?.let {
        action(
            if (it is Exception) {
                it
            } else {
                Exception("Unexpected error: ${it.message}", it)
            }
        )
    }
    return this
}
