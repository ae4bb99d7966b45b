package com.nhn.android.calendar.core.common.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class CoroutinesUseCase<in P, R>(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val errorLogger: ErrorLogger? = null
) {

    protected abstract suspend fun execute(parameters: P): R

    /**
     * Any Exception thrown by execute is returned as Result.Error instead of propagating.
     */
    suspend operator fun invoke(parameters: P): Result<R> {
        return try {
            // Moving all use case's executions to the injected dispatcher
            withContext(coroutineDispatcher) {
                Result.Success(execute(parameters))
            }
        } catch (e: Exception) {
            // Without an errorLogger, the exception goes to Timber, tagged with the concrete
            // subclass's simple name.
            errorLogger?.logError(e) ?: Timber.tag(this.javaClass.simpleName).d(e)

            Result.Error(e)
        }
    }

    /** The same call as invoke, for callers that name it. */
    suspend fun invokeSafely(parameters: P): Result<R> = invoke(parameters)
}
