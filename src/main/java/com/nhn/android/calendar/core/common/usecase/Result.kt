/*
 * Outcome of a use case: Success carries the produced data and Error the caught exception; being
 * sealed, a when over it is exhaustive.
 */
package com.nhn.android.calendar.core.common.usecase

sealed class Result<out R> {

    data class Success<out T>(
        val data: T
    ) : Result<T>()

    data class Error(
        val exception: Exception
    ) : Result<Nothing>()

    override fun toString(): String {
        return when(this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
