/*
 * Provides a no-op tracker that serves as the fallback when no delegate is set; each call returns
 * Unit and discards its input.
 */
package com.nhn.android.calendar.core.common.app.log

import android.content.Context

internal object OfflineLogTracker : AppLogTracker {

    override fun trackScreen(screen: String) = Unit

    override fun initialize(
        context: Context,
        appName: String,
        phase: Int,
        repository: AppLogCookieRepository?,
    ) = Unit

    override fun trackEvent(eventLog: EventLog) = Unit
}
