/*
 * Caches the current app date in a plain property. At construction it pulls the date handler and
 * the application scope from the Hilt singleton graph. It then collects the handler's date flow in
 * that scope for as long as the scope lives.
 */
package com.nhn.android.calendar.core.mobile.appstate

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppDateHolder {

    private val appDateHandler: AppDateHandler

    @ApplicationScope
    private val scope: CoroutineScope

    /**
     * Starts as today; the collector replaces it once it runs, and the next emission overwrites
     * any direct assignment.
     */
    var date: LocalDate = LocalDateSupport.today()

    init {
        // The class has no injected constructor, so its dependencies come from an entry point on
        // the application context.
        val entryPoint = EntryPoints.get(
            ContextLocator.getApplicationContext(),
            AppDateHolderEntryPoint::class.java,
        )
        appDateHandler = entryPoint.getDateHandler()
        scope = entryPoint.getApplicationScope()
        // Keep the cached date in sync with the handler's shared date
        scope.launch {
            appDateHandler.getDateFlow().collect { date = it }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppDateHolderEntryPoint {
        fun getDateHandler(): AppDateHandler
        @ApplicationScope
        fun getApplicationScope(): CoroutineScope
    }
}
