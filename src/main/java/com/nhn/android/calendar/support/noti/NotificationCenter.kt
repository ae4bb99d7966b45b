/*
 * Restores local notification alarms once, in the background, when init is called. The object is
 * not injected itself, so init looks up the app-wide coroutine scope through a Hilt entry point on
 * the application context. Inside one coroutine it first checks a stored flag. If the flag is set,
 * it resets the current user's alarms, and it then restores alarms whether or not a reset
 * happened.
 */
package com.nhn.android.calendar.support.noti

import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.noti.NotificationHelper
import com.nhn.android.calendar.core.mobile.noti.local.schedule.NotificationWorker
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object NotificationCenter {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface NotificationCenterEntryPoint {
        @get:ApplicationScope
        val applicationScope: CoroutineScope
    }

    @JvmStatic
    fun init() {
        val applicationContext = CalendarApplication.context
        val entryPoint = EntryPoints.get(
            applicationContext,
            NotificationCenterEntryPoint::class.java,
        )
        entryPoint.applicationScope.launch {
            val notificationWorker = NotificationWorker(applicationContext)
            if (NotificationHelper.isNeedResetLocalNotiAlarm(applicationContext)) {
                // The flag is cleared before the reset runs, so a later init will not reset again
                // unless the flag is set anew.
                NotificationHelper.setChangedResetLocalNotiAlarm(applicationContext, false)
                notificationWorker.resetAlarms(AuthHelper.getAuth().getUserId())
            }
            // This runs after any reset within the same coroutine, so the restore always sees the
            // alarms already reset.
            notificationWorker.restoreAlarms()
        }
    }
}
