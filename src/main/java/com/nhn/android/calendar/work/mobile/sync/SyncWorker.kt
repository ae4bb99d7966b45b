/*
 * Runs one sync pass through MainSync, then passes its outcome to the rest of the app. run
 * announces the start, clears the stored sync error message, starts drawing requests and optional
 * sync notifications, raises SyncManager's in-progress flag, then hands the options' accounts and
 * run type to MainSync. finishSync runs from the finally block whether the sync returns or throws.
 * It schedules due alarms and stops drawing. For a logged-in user only, it records the sync time,
 * refreshes views, broadcasts the result and the end, and queues follow-up syncs. Both its
 * logged-out and logged-in paths clear the in-progress flag.
 */
package com.nhn.android.calendar.work.mobile.sync

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.data.util.CoreMonthResourceCache
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.core.mobile.noti.CalendarNotificationReceiver
import com.nhn.android.calendar.core.mobile.noti.local.schedule.NotificationWorker
import com.nhn.android.calendar.core.mobile.noti.sync.SyncNotiController
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.sync.DrawingRequestService
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus
import com.nhn.android.calendar.work.mobile.sync.flow.MainSync
import com.nhn.android.calendar.work.mobile.sync.model.SyncOptions
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.CancellationException
import timber.log.Timber

internal class SyncWorker(
    private val syncOptions: SyncOptions,
    private val context: Context,
) {
    /**
     * Created once per worker; run assigns its accounts and runType before executeSuspend, so they
     * must be set in that order.
     */
    private val mainSync: MainSync = MainSync(context)
    /**
     * Only hasAuthFailure is read. It decides whether a partial failure still records LastSyncTime
     * and whether SYNC_FAIL_PARTIAL is sent.
     */
    private val externalAccountBo: ExternalAccountBO = ExternalAccountBO()
    private val widgetBroadcastManager: WidgetBroadcastManager
    private val settings: Settings

    // Gives this non-injected class access to singleton dependencies.
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    internal interface SyncWorkerEntryPoint {
        fun getWidgetBroadcastManager(): WidgetBroadcastManager
        fun getSettings(): Settings
    }

    /**
     * Both fields come from the Hilt singleton graph through the application context, so they are
     * ready before run or finishSync use them.
     */
    init {
        val entryPoint = EntryPoints.get(
            context.applicationContext,
            SyncWorkerEntryPoint::class.java
        )
        widgetBroadcastManager = entryPoint.getWidgetBroadcastManager()
        settings = entryPoint.getSettings()
    }

    private val isFirstRun: Boolean
        get() = NaverCalendarInfo.isFirstRun()

    /**
     * The null check guards the second getAuth() call, so a missing auth counts as logged out.
     */
    private val isLoggedIn: Boolean
        get() = AuthHelper.getAuth() != null && AuthHelper.getAuth().isLoggedIn()

    /**
     * Called only on the logged-in path of finishSync, so after a logged-out finish isFirstRun
     * stays true and the next run shows the first-run toast again.
     */
    private fun markFirstRunDone() {
        if (isFirstRun) {
            NaverCalendarInfo.setFirstRun(false)
        }
    }

    private fun scheduleNotifications() {
        NotificationWorker(context).processDueAlarms()
    }

    private fun requestDrawing() {
        DrawingRequestService.startDrawingRequest(context)
    }

    private fun clearSyncErrorMessage() {
        settings.putSetting(
            SettingType.SyncErrorMessage,
            ""
        )
    }

    private fun notifyExternalAccountsUpdate() {
        // Posts nothing for an empty account list; toMutableList hands receivers a new list rather
        // than syncOptions' own.
        if (syncOptions.accountList.isNotEmpty()) {
            EventBusProvider.post(
                LegacyCalendarEvents.ExternalAccountsUpdate(syncOptions.accountList.toMutableList())
            )
        }
    }

    /**
     * Alarm scheduling and stopping the drawing request happen before the login check, so they
     * happen even when a logout ends the sync early.
     */
    private fun finishSync(result: SyncResult<*>) {
        scheduleNotifications()
        DrawingRequestService.stopDrawingRequest()

        // Logged out: no timestamp, refresh, result or end broadcasts, first-run marking or
        // follow-up syncs.
        if (!isLoggedIn) {
            SyncManager.setSyncInProgress(false)
            return
        }

        when (result.status) {
            SyncAccountStatus.DONE, SyncAccountStatus.FAIL_PARTIAL -> {
                // Example: FAIL_PARTIAL with an auth failure skips the timestamp, but still clears
                // the cache, refreshes and sends SYNC_SUCCESS, then SYNC_FAIL_PARTIAL.
                if (result.status == SyncAccountStatus.DONE
                    || result.status == SyncAccountStatus.FAIL_PARTIAL && !externalAccountBo.hasAuthFailure
                ) {
                    // Stored as the string form of the current time in GMT.
                    val currentDateTime = Datetime().withTimeZone(TimeZoneSupport.TIME_ZONE_GMT)
                    settings.putSetting(
                        SettingType.LastSyncTime,
                        currentDateTime.toString()
                    )
                }
                // The month cache holds the weeks read before the sync: cleared before the refresh,
                // so the reloads after it (the day list reads through the cache) read the synced
                // events.
                CoreMonthResourceCache.clear()
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.REFRESH"))
                CalendarNotificationReceiver.sendBroadcast(
                    context, "com.nhn.android.calendar.intent.action.SYNC_SUCCESS"
                )
                // Sent after SYNC_SUCCESS, so a partial failure with an auth failure delivers both
                // broadcasts.
                notifyPartialFailure(result.status)
            }

            // Full failures leave LastSyncTime and the month cache untouched and send no REFRESH.
            SyncAccountStatus.FAIL, SyncAccountStatus.FAIL_AUTH -> {
                CalendarNotificationReceiver.sendBroadcast(
                    context, "com.nhn.android.calendar.intent.action.SYNC_FAIL"
                )
            }

            // Shown only for MANUAL runs. The app name is looked up by resource name at run time
            // and put into the overwork message's format string.
            SyncAccountStatus.SERVER_OVERWORK -> {
                if (syncOptions.runType == SyncRunType.MANUAL) {
                    val resId =
                        context.resources.getIdentifier("app_name", "string", context.packageName)
                    val appName = context.getString(resId)
                    val message =
                        String.format(context.getString(R.string.sync_server_overwork), appName)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }

            else -> {}
        }

        // Statuses matched by else (and SERVER_OVERWORK) still reach this and the end broadcasts
        // below.
        markFirstRunDone()

        // The end is announced on four channels: event bus, local broadcast, notification receiver
        // and widget broadcast.
        EventBusProvider.post(LegacyCalendarEvents.SyncEnd())
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.SYNC_END"))
        CalendarNotificationReceiver.sendBroadcast(
            context, "com.nhn.android.calendar.intent.action.SYNC_END"
        )
        widgetBroadcastManager.sendWidgetBroadcast(
            context, "com.nhn.android.calendar.intent.action.SYNC_END"
        )

        // Background sync is queued and the retry check made while the in-progress flag is still
        // set; the flag is cleared last.
        SyncManager.enqueueBackgroundSync()
        SyncManager.executeSyncIfNeedToRetry()
        SyncManager.setSyncInProgress(false)
    }

    private fun notifyPartialFailure(status: SyncAccountStatus) {
        if (status == SyncAccountStatus.FAIL_PARTIAL
            && externalAccountBo.hasAuthFailure
        ) {
            CalendarNotificationReceiver.sendBroadcast(
                context, "com.nhn.android.calendar.intent.action.SYNC_FAIL_PARTIAL"
            )
        }
    }

    /**
     * Must run in a coroutine. Start broadcast, error reset, drawing and account-update steps all
     * come before the in-progress flag is raised.
     */
    suspend fun run() {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.SYNC_STARTED"))

        if (isFirstRun) {
            SyncNotiController.showSyncFirstRunningToast(context)
        }

        clearSyncErrorMessage()
        requestDrawing()
        notifyExternalAccountsUpdate()

        val startTime = System.currentTimeMillis()
        SyncManager.setSyncInProgress(true)

        // FAIL by default, so if MainSync throws before returning, finishSync reports a failure.
        var result: SyncResult<*> = SyncResult<Any>().apply { status = SyncAccountStatus.FAIL }
        try {
            // With notifications off, SyncNotiController is reset instead of started.
            if (syncOptions.isUseNotification) {
                SyncNotiController.startSyncNotification(context, syncOptions.runType)
                SyncNotiController.showSyncRunningToast(context)
            } else {
                SyncNotiController.reset()
            }

            mainSync.accounts = syncOptions.accountList
            mainSync.runType = syncOptions.runType
            result = mainSync.executeSuspend()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e, "")
        } finally {
            // Falls back to the FAIL result when the sync did not complete.
            finishSync(result)
        }

        // Milliseconds divided by 1000.0: 2500 ms logs 2.5 s.
        val elapsedTime = System.currentTimeMillis() - startTime
        Timber.d("Sync is finished. Total Sync Time : %s s ", elapsedTime / 1000.0)
    }
}
