/*
 * Extensions that read a Result or push its data into LiveData. Readers fall back to null or a
 * default; getOrThrow rethrows the stored exception. The LiveData helpers act only on Success and
 * leave the target unchanged on Error.
 */
@file:JvmName("ResultKt")

package com.nhn.android.calendar.core.common.usecase

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData

fun <T> Result<T>.getOrNull(): T? = when (this) {
    is Result.Success<T> -> data
    else -> null
}

fun <T> Result<T>.isSuccess(): Boolean = this is Result.Success<T>

fun <T> Result<T>.getOrDefault(default: T): T = when (this) {
    is Result.Success<T> -> data ?: default
    else -> default
}

fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success<T> -> data
    is Result.Error -> throw exception
}

suspend inline fun <T> Result<T>.emitSuccess(
    liveDataScope: LiveDataScope<T>
) {
    if (this is Result.Success<T>) {
        liveDataScope.emit(data)
    }
}

suspend inline fun <T> Result<T>.emitSuccessAndNotify(
    liveDataScope: LiveDataScope<T>,
    callback: (T) -> Unit
) {
    if (this is Result.Success<T>) {
        // The callback runs before the value is emitted.
        callback(data)
        liveDataScope.emit(data)
    }
}

fun <T> Result<T>.postSuccess(
    liveData: MutableLiveData<T>
) {
    if (this is Result.Success<T>) {
        // Assigning value is a LiveData setValue, which must run on the main thread.
        liveData.value = data
    }
}

fun <T> Result<T>.postNonNull(
    liveData: MutableLiveData<T>
) {
    if (this is Result.Success) {
        // Unlike postSuccess, a Success with null data leaves the LiveData untouched.
        data?.let {
            liveData.value = data
        }
    }
}
