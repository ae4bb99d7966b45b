/*
 * Sends app-wide sync notices: two actions through CalendarNotificationReceiver and a user-info
 * update as a local broadcast. Every method does nothing when applicationContext() returns null,
 * and all are open so subclasses can replace them.
 */
package com.nhn.android.calendar.sync.flow

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.app.applicationContext
import com.nhn.android.calendar.common.receiver.CalendarNotificationReceiver

open class SyncEventManager {
    open fun sendNoAuthToUseService() {
        applicationContext()?.let {
            CalendarNotificationReceiver.sendAction(it, "com.nhn.android.calendar.intent.action.NO_AUTH_TO_USE_SERVICE")
        }
    }

    open fun sendSyncNoAuth() {
        applicationContext()?.let { context ->
            CalendarNotificationReceiver.sendAction(context, "com.nhn.android.calendar.intent.action.SYNC_NO_AUTH")
        }
    }

    open fun sendUserInfoUpdate() {
        applicationContext()?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.USER_INFO_UPDATE"))
        }
    }
}
