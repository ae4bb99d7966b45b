/*
 * Defines the logging contract and a companion that forwards every call to a swappable delegate.
 * Until a delegate is set, calls fall through to OfflineLogTracker, which does nothing, so logs
 * sent before setup are dropped. initializeWith sets the delegate first and then initializes, so
 * initialize reaches the new tracker and not the fallback.
 */
package com.nhn.android.calendar.core.common.app.log

import android.content.Context

interface AppLogTracker {

    fun trackScreen(screen: String)

    fun initialize(
        context: Context,
        appName: String,
        phase: Int,
        repository: AppLogCookieRepository?,
    )

    fun trackEvent(eventLog: EventLog)

    companion object Default : AppLogTracker {

        var delegate: AppLogTracker? = null

        private fun resolveTracker(): AppLogTracker {
            // The tracker is resolved on each call and not cached, so replacing delegate later
            // redirects all later calls.
            return delegate ?: OfflineLogTracker
        }

        override fun trackScreen(screen: String) = resolveTracker().trackScreen(screen)

        override fun initialize(
            context: Context,
            appName: String,
            phase: Int,
            repository: AppLogCookieRepository?,
        ) = resolveTracker().initialize(context, appName, phase, repository)

        override fun trackEvent(eventLog: EventLog) = resolveTracker().trackEvent(eventLog)

        fun initializeWith(
            context: Context,
            appName: String,
            phase: Int,
            appLogTracker: AppLogTracker,
            repository: AppLogCookieRepository? = null,
        ) {
            setDelegate(appLogTracker)
            initialize(context, appName, phase, repository)
        }

        fun logEvent(
            screen: String,
            category: String,
            action: String,
        ) {
            // Builds the EventLog with value left null and lils left false.
            resolveTracker().trackEvent(EventLog(screen, category, action))
        }
    }
}

fun AppLogTracker.Default.setDelegate(appLogTracker: AppLogTracker) {
    AppLogTracker.delegate = appLogTracker
}
