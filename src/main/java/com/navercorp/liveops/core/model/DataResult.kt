/*
 * Holds either data or nothing; ifSuccess runs its action only for Success and does nothing for
 * Empty.
 */
package com.navercorp.liveops.core.model

sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    class Empty<out T> : DataResult<T>()
}

internal inline fun <T> DataResult<T>.ifSuccess(action: (data: T) -> Unit): Unit =
    when (this) {
        is DataResult.Success -> action(data)
        else -> Unit
    }
