/*
 * Turns sync start and stop requests into broadcasts. Starting posts a user-info-update action
 * through the in-process LocalBroadcastManager, and stopping hands a no-auth action to
 * CalendarNotificationReceiver.
 */
package com.nhn.android.calendar.legacy.event.sync

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.core.mobile.noti.CalendarNotificationReceiver
import javax.inject.Inject

open class DefaultSyncEventManager @Inject constructor(
    private val context: Context,
) : SyncEventManager {
    override fun startSync() {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.USER_INFO_UPDATE"))
    }

    /**
     * Unlike startSync, this goes through CalendarNotificationReceiver's helper instead of calling
     * LocalBroadcastManager directly.
     */
    override fun stopSync() {
        CalendarNotificationReceiver.sendBroadcast(
            context,
            "com.nhn.android.calendar.intent.action.SYNC_NO_AUTH",
        )
    }
}
