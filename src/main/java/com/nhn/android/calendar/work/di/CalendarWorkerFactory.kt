/*
 * Lets Dagger-built worker factories create workers with injected dependencies. WorkManager passes
 * the worker's class name; the factory finds the map entry whose key class has that exact fully
 * qualified name, gets its ChildWorkerFactory from the Provider and delegates. With no match it
 * returns null, so WorkManager falls back to its default reflective construction.
 */
package com.nhn.android.calendar.work.di

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
@StabilityInferred(parameters = 0)
class CalendarWorkerFactory @Inject constructor(
    private val childWorkerFactoriesMap: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // Matches on Class.name, so a renamed or moved worker class needs its map key updated too.
        return this.childWorkerFactoriesMap.entries
            .find { it.key.name == workerClassName }
            ?.value
            ?.get()
            ?.createWorker(appContext, workerParameters)
    }
}
