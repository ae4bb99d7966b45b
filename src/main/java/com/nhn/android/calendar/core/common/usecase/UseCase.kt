package com.nhn.android.calendar.core.common.usecase

import timber.log.Timber

/**
 * BaseUseCase
 */
abstract class UseCase<in P, out R> {
    protected abstract fun execute(parameters: P): R

    /**
     * Any Exception from execute becomes Result.Error, while non-Exception throwables such as
     * Error still propagate.
     */
    operator fun invoke(parameters: P): Result<R> = try {
        Result.Success(execute(parameters))
    } catch (e: Exception) {
        Timber.tag(javaClass.simpleName).d(e)
        Result.Error(e)
    }

    /** The same call as invoke, for callers that name it. */
    fun invokeSafely(parameters: P): Result<R> = invoke(parameters)
}
