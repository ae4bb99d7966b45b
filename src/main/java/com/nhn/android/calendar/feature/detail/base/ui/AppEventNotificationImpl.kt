/*
 * Turns app sync, account and data notifications into local broadcasts, event-bus posts, widget
 * broadcasts and UI refreshes. onSyncStarted and onAccountChanged both reuse onSyncFailed's
 * schedule-change broadcast and then post ScheduleChanged; they differ only in the UiUpdater call,
 * where an account change also resets resources.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.UiUpdater
import javax.inject.Inject

class AppEventNotificationImpl @Inject constructor(
    private val context: Context,
    private val widgetBroadcastManager: WidgetBroadcastManager,
) : AppEventNotification {

    override fun onSyncStarted() {
        onSyncFailed()
        EventBusProvider.post(LegacyCalendarEvents.ScheduleChanged())
        UiUpdater.update()
    }

    override fun onSyncEnded() {
        // Only the widget broadcast is sent when sync ends; no local broadcast or event-bus post
        // follows.
        widgetBroadcastManager.sendWidgetBroadcast(
            context,
            "com.nhn.android.calendar.intent.action.DDAY_CHANGED",
        )
    }

    override fun onSyncFailed() {
        // Local broadcast, so only receivers registered in this app process get it.
        LocalBroadcastManager.getInstance(context.applicationContext)
            .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"))
    }

    override fun onAccountChanged() {
        onSyncFailed()
        EventBusProvider.post(LegacyCalendarEvents.ScheduleChanged())
        UiUpdater.updateWithResetResource()
    }

    override fun onDataChanged() {
        LocalBroadcastManager.getInstance(context.applicationContext)
            .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.CHANGE_INVITATION"))
    }
}
