/*
 * Runs one internal CalDAV sync with up to three attempts. Each attempt goes through these steps
 * in order: a server back-off check, principal lookup, the need-full-sync check, the change log,
 * local upload file cleanup, category colors, calendars, event migration and schedules. The change
 * log's result decides FULL or PERIOD for the later steps, and the calendars from calendar sync
 * are fed into schedule sync. A full-sync request stored in SyncPreference is consumed at the
 * start of an attempt and stored again in finally if the attempt does not end DONE. The final
 * status is DONE, SERVER_OVERWORK, FAIL_AUTH or FAIL.
 */
package com.nhn.android.calendar.work.mobile.sync.flow

import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.datastore.SyncPreference
import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.core.mobile.noti.CalendarNotificationReceiver
import com.nhn.android.calendar.core.mobile.sync.dbupdater.event.ICalendarEventManager
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus
import com.nhn.android.calendar.work.mobile.error.logging.DBIntegrityCheckWorker
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker
import com.nhn.android.calendar.work.mobile.sync.flow.calendar.CalendarPathUpdater
import com.nhn.android.calendar.work.mobile.sync.flow.calendar.CalendarSyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.calendar.ServerCalendarLoader
import com.nhn.android.calendar.work.mobile.sync.flow.calendar.SyncCalendarLoader
import com.nhn.android.calendar.work.mobile.sync.flow.categorycolor.CategoryColorSyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.changelog.ChangeLogSyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.eventmigration.EventMigrationLoader
import com.nhn.android.calendar.work.mobile.sync.flow.eventmigration.EventMigrationSyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.localuploadfile.LocalUploadFileDeleteSyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.needfullsync.NeedFullSyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.principal.PrincipalSyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.ScheduleSyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.event.EventDataUpdater
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.event.EventUpdaterFilter
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.event.ServerEventLoader
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

internal class ProcessSync(
    private val runType: SyncRunType,
    private val calDavApiClient: CalDavApiClient
) : CoroutineSyncFlow<Any> {

    private val context = ContextLocator.getApplicationContext()
    private val settings = Settings.getInstance()

    /**
     * Each sub-flow is created once per ProcessSync, so retries reuse the same instances; each
     * attempt sets their sync type, user info and calendars again before executing them.
     */
    private val principalSyncFlow = PrincipalSyncFlow(context, calDavApiClient)
    private val needFullSyncFlow = NeedFullSyncFlow(calDavApiClient)
    private val changeLogSyncFlow = ChangeLogSyncFlow(calDavApiClient)
    private val categoryColorSyncFlow = CategoryColorSyncFlow(calDavApiClient)
    private val calendarSyncFlow =
        CalendarSyncFlow(
            CalendarBO(),
            SyncCalendarLoader(CalendarBO(), TodoCalendarBO(), calDavApiClient),
            CalendarPathUpdater(
                settings,
                DatabaseFactory.timetableDAO(),
                DatabaseFactory.calendarDAO(),
                calDavApiClient
            ),
            ServerCalendarLoader(calDavApiClient)
        )
    private val eventMigrationSyncFlow =
        EventMigrationSyncFlow(
            EventDataUpdater(
                ServerEventLoader(calDavApiClient),
                ICalendarEventManager(calDavApiClient),
                EventUpdaterFilter(
                    ScheduleBO(),
                    DatabaseFactory.eventDAO()
                ),
                SyncPreference(context)
            ),
            EventMigrationLoader()
        )
    private val scheduleSyncFlow =
        ScheduleSyncFlow(
            calDavApiClient,
            ServerCalendarLoader(calDavApiClient)
        )
    private val localUploadFileDeleteSyncFlow =
        LocalUploadFileDeleteSyncFlow(context)

    private val syncPreference = SyncPreference(context)

    /**
     * The stored full-sync flag, read by executeSuspend, is consumed here: when set it is reset,
     * and executeSuspend puts it back when the pass does not succeed. Run types other than ACTION,
     * FOREGROUND and BACKGROUND always get FULL, and a blank last sync time also forces FULL.
     */
    private fun resolveSyncType(
        runType: SyncRunType,
        lastSyncTime: String,
        fullSyncRequested: Boolean
    ): SyncType {
        // Because && binds tighter than ||, this reads as requested || (not ACTION and not
        // FOREGROUND and not BACKGROUND). The also block resets the stored flag before the run
        // type is checked. For example, an ACTION run that was not requested and has a non-blank
        // time gets PERIOD, while the same run with a blank time gets FULL.
        return if (fullSyncRequested.also {
                if (it) syncPreference.setNeedsFullSyncNextTime(false)
            } || runType != SyncRunType.ACTION &&
            runType != SyncRunType.FOREGROUND &&
            runType != SyncRunType.BACKGROUND
        ) {
            SyncType.FULL
        } else if (StringUtils.isNotBlank(lastSyncTime)) {
            SyncType.PERIOD
        } else {
            SyncType.FULL
        }
    }

    /**
     * A non-blank stored value is normalized by parsing it as a GMT Datetime and formatting it
     * back. A blank value is returned unchanged, which makes resolveSyncType choose FULL.
     */
    private fun getLastSyncTime(): String {
        val lastSyncTime = settings.getSetting(SettingType.LastSyncTime)
        return if (StringUtils.isNotBlank(lastSyncTime)) {
            Datetime(
                lastSyncTime,
                TimeZoneSupport.TIME_ZONE_GMT
            ).toString()
        } else {
            lastSyncTime
        }
    }

    /**
     * Called only after an attempt that began with NEED_FULL_SYNC has finished schedule sync with
     * SYNC_OK.
     */
    private fun clearCalDavSession() {
        calDavApiClient.completeFullSync()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ProcessSyncEntryPoint {
        fun getWidgetBroadcastManager(): WidgetBroadcastManager
    }

    /**
     * Used only to tell widgets the sync ended when a sync-stopping error occurs.
     */
    private val widgetBroadcastManager: WidgetBroadcastManager =
        EntryPoints.get(
            context.applicationContext,
            ProcessSyncEntryPoint::class.java
        ).getWidgetBroadcastManager()

    /**
     * Empties the stored CalDAV agent info when it does not contain the current user id as a
     * substring. An empty value is left alone. This runs once per executeSuspend, before any
     * attempt.
     */
    private fun clearMismatchedAgentInfo() {
        val agent = NaverCalendarInfo.getCalDAVAgentInfo()
        if (TextUtils.isEmpty(agent)) {
            return
        }
        if (TextUtils.indexOf(
                agent,
                LoginSupport.userId
            ) == -1
        ) {
            NaverCalendarInfo.setCalDAVAgentInfo(StringUtils.EMPTY)
        }
    }

    override suspend fun executeSuspend(): SyncResult<Any> {
        // Read once, so every retry resolves its sync type against the same last sync time.
        val lastSyncTime: String = getLastSyncTime()
        var failCount = 0
        clearMismatchedAgentInfo()

        val returnedSyncResult = SyncResult<Any>()
        // Declared outside the loop so the finally block can tell whether this attempt consumed a
        // stored full-sync request.
        var fullSyncRequested = false

        do {
            currentCoroutineContext().ensureActive() // coroutine cancel 이 필요한 작업의 경우 추가

            val startTime = SystemClock.currentThreadTimeMillis()

            try {
                // A stored fail time starts a 10-minute back-off. For example, with a fail time of
                // 12:00 GMT, a sync at 12:05 returns SERVER_OVERWORK at once, while a sync at
                // 12:10 or later clears the mark and carries on.
                val serverFailTime = settings.getSetting(SettingType.CaldavServerFailTime)
                if (StringUtils.isNotBlank(serverFailTime)) {
                    val failTime = Datetime(
                        serverFailTime,
                        TimeZoneSupport.TIME_ZONE_GMT
                    )
                    if (Datetime().withTimeZone(TimeZoneSupport.TIME_ZONE_GMT)
                            .isBefore(failTime.plusMinutes(10))
                    ) {
                        // 아직 장애시간 10분이 안지났으니 다음에 sync 하자.
                        returnedSyncResult.status = SyncAccountStatus.SERVER_OVERWORK
                        return returnedSyncResult
                    } else {
                        settings.putSetting(SettingType.CaldavServerFailTime, StringUtils.EMPTY)
                    }
                }

                currentCoroutineContext().ensureActive()
                val principalSyncResult = principalSyncFlow.execute()
                // Any other principal status ends the whole sync as FAIL_AUTH with no retry.
                if (principalSyncResult.status != SyncAccountStatus.CALDAV_USER_INFO_SUCCEED) {
                    returnedSyncResult.status = SyncAccountStatus.FAIL_AUTH
                    return returnedSyncResult
                }

                val userInfo = principalSyncResult.value
                    ?: throw IllegalArgumentException("CALDAV_USER_INFO_SUCCEED 상태인데 principalSyncFlow 의 syncResult 가 null 입니다.")

                currentCoroutineContext().ensureActive()
                val needFullSyncResult = needFullSyncFlow.execute()
                // This flag only decides whether clearCalDavSession runs after a successful
                // attempt. The type the later steps use comes from the change log.
                val isFullSync = needFullSyncResult.status == SyncAccountStatus.NEED_FULL_SYNC
                currentCoroutineContext().ensureActive()

                // The flag is read again on every attempt, so a request that a failed attempt
                // restored in finally is consumed once more here.
                fullSyncRequested = syncPreference.needsFullSyncNextTime()
                val syncType = resolveSyncType(runType, lastSyncTime, fullSyncRequested)
                changeLogSyncFlow.setSyncType(syncType)
                val changeLogSyncResult = changeLogSyncFlow.execute()

                // Every later step is configured with this value, not with the syncType passed to
                // the change log.
                val executedSyncType = changeLogSyncResult.value
                    ?: throw IllegalArgumentException("changeLogSyncFlow.execute() 결과의 syncResult 가 null 입니다.") // ChangeLog 가 FULL/PERIOD 의 정답을 알고있는 소스

                currentCoroutineContext().ensureActive()
                localUploadFileDeleteSyncFlow.execute()

                currentCoroutineContext().ensureActive()
                categoryColorSyncFlow.setSyncType(executedSyncType)
                categoryColorSyncFlow.execute() // category color sync

                currentCoroutineContext().ensureActive()
                calendarSyncFlow.userInfo = userInfo
                calendarSyncFlow.syncType = executedSyncType
                val calendarSyncFlowResult = calendarSyncFlow.execute() // calendar sync

                // A null value throws, and the generic handler below counts that as a failed
                // attempt unless the error is classified as sync-stopping.
                val reflectCalendarsToSchedule = calendarSyncFlowResult.value
                    ?: throw IllegalArgumentException("calendarSyncFlow.execute() 결과의 syncResult 가 null 입니다.")

                currentCoroutineContext().ensureActive()
                eventMigrationSyncFlow.setSyncType(executedSyncType)
                eventMigrationSyncFlow.execute() // migration

                currentCoroutineContext().ensureActive()
                scheduleSyncFlow.setSyncType(executedSyncType)
                scheduleSyncFlow.setCalendars(reflectCalendarsToSchedule)
                val scheduleSyncFlowResult = scheduleSyncFlow.execute() // schedule sync

                // A schedule result outside SYNC_OK counts as a failed attempt. The continue still
                // runs finally and then re-checks failCount against MAX_RETRY_COUNT.
                if (scheduleSyncFlowResult.status.syncProgress != SyncAccountStatus.SyncProgress.SYNC_OK) {
                    failCount++
                    continue
                }

                // The second change log run happens only after schedule sync has succeeded.
                if (changeLogSyncFlow.hasPendingChanges()) { // 추가된 Remote Change Logs 가 있다면 처리합니다.
                    currentCoroutineContext().ensureActive()
                    changeLogSyncFlow.execute()
                }

                if (isFullSync) {
                    // FULL SYNC 가 명확하게 종료되었을 때 추가로 세션을 날려야 한다.
                    clearCalDavSession()
                }

                val endTime = SystemClock.currentThreadTimeMillis()
                Timber.d("[SYNC_SUCCESS] syncTime = " + (endTime - startTime))
                if (scheduleSyncFlowResult.status != SyncAccountStatus.CALENDAR_UPDATE_LIST_IS_EMPTY) {
                    // caldav flow 가 정상으로 돌았고, 편집된 달력이 있다면 watch 로도 전송
                    SyncManager.setNeedToSendRefreshEventToWear()
                }
                // Setting DONE before returning also stops the finally block from restoring the
                // full-sync request.
                returnedSyncResult.status = SyncAccountStatus.DONE
                return returnedSyncResult // 성공하면 종료
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.d(e, "sync failed")

                // A sync-stopping error ends the loop at once. Listeners, the notification
                // receiver and widgets are told that the sync failed and ended. Timeout or
                // connection errors also send the network-failure broadcast and store the network
                // failure message.
                if (SyncErrorChecker.isSyncStop(e)) {
                    EventBusProvider.post(LegacyCalendarEvents.SyncFailed())
                    CalendarNotificationReceiver.sendBroadcast(
                        context,
                        "com.nhn.android.calendar.intent.action.SYNC_FAIL"
                    )
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.SYNC_END"))
                    CalendarNotificationReceiver.sendBroadcast(
                        context,
                        "com.nhn.android.calendar.intent.action.SYNC_END"
                    )
                    widgetBroadcastManager.sendWidgetBroadcast(
                        context,
                        "com.nhn.android.calendar.intent.action.SYNC_END"
                    )

                    if (SyncErrorChecker.isServerTimeoutOrConnect(e)) {
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.SYNC_FAIL_BECAUSEOF_NETWORK"))
                        settings.setSettingValue(
                            SettingType.SyncErrorMessage,
                            Settings.syncNetworkFail
                        )
                    }

                    returnedSyncResult.status = SyncAccountStatus.FAIL
                    return returnedSyncResult
                }
                // Any other error only counts toward the retry limit.
                failCount++
            } finally {
                // The finally block runs after every attempt, including early returns and
                // continue. A consumed full-sync request is stored again unless the attempt ended
                // DONE, so the next attempt or the next sync asks for FULL again.
                if (fullSyncRequested && returnedSyncResult.status != SyncAccountStatus.DONE) {
                    syncPreference.setNeedsFullSyncNextTime(true)
                }
                // A server fail time still stored at this point overrides whatever status the
                // attempt set, including DONE and FAIL_AUTH.
                if (StringUtils.isNotBlank(settings.getSetting(SettingType.CaldavServerFailTime))) {
                    returnedSyncResult.status = SyncAccountStatus.SERVER_OVERWORK
                }

                // While the remote config carries this tag, the integrity check worker is enqueued
                // after every attempt.
                if (MobileRemoteConfig.optionalNeloLogTagConfig
                        .containsTag("NRC_DB_INTEGRITY_CHECK")
                ) {
                    DBIntegrityCheckWorker.enqueue(context)
                }
            }
        } while (failCount < MAX_RETRY_COUNT)

        // Reached only after MAX_RETRY_COUNT failed attempts, for example three schedule results
        // that were not SYNC_OK. SERVER_OVERWORK set in finally is kept; any other status becomes
        // FAIL.
        if (returnedSyncResult.status != SyncAccountStatus.SERVER_OVERWORK) {
            returnedSyncResult.status = SyncAccountStatus.FAIL
        }
        return returnedSyncResult
    }

    companion object {
        /**
         * With the do-while check, attempts run while failCount is 0, 1 and 2, and the loop stops
         * once the third failure makes it 3.
         */
        private const val MAX_RETRY_COUNT = 3
    }
}
