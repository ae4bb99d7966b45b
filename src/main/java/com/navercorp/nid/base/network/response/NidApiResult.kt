package com.navercorp.nid.base.network.response

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Result of one login server call: the body, an HTTP failure with its code, or the exception the
 * call threw (no network, timeout, bad body).
 */
sealed class NidApiResult<out T> {
    data class Success<T>(val data: T) : NidApiResult<T>()

    data class Failure(val code: Int, val message: String?) : NidApiResult<Nothing>()

    data class Exception(val e: Throwable) : NidApiResult<Nothing>()
}

/**
 * Runs the call and sorts its outcome into a NidApiResult; no response, or a success without a
 * body, is a failure.
 */
suspend fun <T : Any> handleApi(execute: suspend () -> Response<T>?): NidApiResult<T> = try {
    val response = execute()
    val body = response?.body()
    if (response != null && response.isSuccessful && body != null) {
        NidApiResult.Success(body)
    } else {
        NidApiResult.Failure(response?.code() ?: -1, response?.message())
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    NidApiResult.Exception(e)
}
