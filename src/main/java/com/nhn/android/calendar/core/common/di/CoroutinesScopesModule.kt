/*
 * Supplies one app-wide coroutine scope through Hilt on the injected default dispatcher, with
 * uncaught failures logged together with their coroutine context.
 */
package com.nhn.android.calendar.core.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
internal object CoroutinesScopesModule {

    @Provides
    @Singleton
    @ApplicationScope
    fun providesApplicationCoroutineScope(
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher
    ): CoroutineScope {
        // SupervisorJob keeps one child's failure from cancelling the scope and its sibling
        // coroutines.
        val context = SupervisorJob() + defaultDispatcher
        // The handler only sees exceptions that nothing else catches, such as those thrown inside
        // launch, while async keeps its exception in its result.
        return CoroutineScope(
            context = context + CoroutineExceptionHandler { coroutineContext, throwable ->
                Timber.e(
                    throwable,
                    "Uncaught Exception occurred when execute coroutine [coroutine context : $coroutineContext]"
                )
            }
        )
    }
}
