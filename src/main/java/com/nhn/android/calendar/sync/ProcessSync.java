/*
 * Runs one CalDAV sync as a fixed chain of flows and retries the whole chain up to three times.
 * Each attempt first honours a ten-minute back-off after a recorded server failure, then fetches
 * user info and may stop early after local cleansing. Results feed forward: the change-log flow's
 * detected type drives the calendar and schedule flows, and the calendar flow's list goes to the
 * schedule flow. A schedule sync that is not SYNC_OK starts another attempt, a notifiable
 * exception ends with FAIL, and a stored server-fail time after any attempt ends the run with
 * SERVER_OVERWORK.
 */
package com.nhn.android.calendar.sync;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.model.UserInfoResponseBody;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.receiver.CalendarNotificationReceiver;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.flow.CalendarSyncFlow;
import com.nhn.android.calendar.sync.flow.CategoryColorSyncFlow;
import com.nhn.android.calendar.sync.flow.ChangeLogSyncFlow;
import com.nhn.android.calendar.sync.flow.LocalCleansingSyncFlow;
import com.nhn.android.calendar.sync.flow.NeedFullSyncFlow;
import com.nhn.android.calendar.sync.flow.PrincipalSyncFlow;
import com.nhn.android.calendar.sync.flow.SyncFlow;
import com.nhn.android.calendar.sync.flow.file.LocalUploadFileDeleteSyncFlow;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncFlow;
import com.nhn.android.calendar.sync.flow.schedule.event.EventMigrationSyncFlow;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ProcessSync implements SyncFlow {

    /**
     * Attempts of the whole chain; when all three end without returning, execute reports FAIL.
     */
    private static final int MAX_ATTEMPTS = 3;

    private final Context context = CalendarApplication.getContext();
    private final SyncRunType runType;
    private final CalDavApiClient calDavClient;
    private final Settings settings;

    private final PrincipalSyncFlow principalSyncFlow;
    private final LocalCleansingSyncFlow localCleansingSyncFlow;
    private final NeedFullSyncFlow needFullSyncFlow;
    private final ChangeLogSyncFlow changeLogSyncFlow;
    private final CategoryColorSyncFlow categoryColorSyncFlow;
    private final CalendarSyncFlow calendarSyncFlow;
    private final EventMigrationSyncFlow eventMigrationSyncFlow;
    private final ScheduleSyncFlow scheduleSyncFlow;
    private final LocalUploadFileDeleteSyncFlow localUploadFileDeleteSyncFlow;

    /**
     * Every flow is built once around the same CalDAV client (the upload-file cleanup takes none)
     * and reused across attempts, so execute sets their inputs again on each attempt.
     */
    public ProcessSync(
            SyncRunType runType,
            CalDavApiClient calDavClient
    ) {
        this.runType = runType;
        this.settings = Settings.getInstance();
        this.calDavClient = calDavClient;

        principalSyncFlow = new PrincipalSyncFlow(calDavClient);
        localCleansingSyncFlow = new LocalCleansingSyncFlow(calDavClient);
        needFullSyncFlow = new NeedFullSyncFlow(calDavClient);
        changeLogSyncFlow = new ChangeLogSyncFlow(calDavClient);
        categoryColorSyncFlow = new CategoryColorSyncFlow(calDavClient);
        calendarSyncFlow = new CalendarSyncFlow(calDavClient);
        eventMigrationSyncFlow = new EventMigrationSyncFlow(calDavClient);
        scheduleSyncFlow = new ScheduleSyncFlow(calDavClient);
        localUploadFileDeleteSyncFlow = new LocalUploadFileDeleteSyncFlow();
    }

    /**
     * Only ACTION, FOREGROUND and BACKGROUND runs can get PERIOD, and only with a stored time;
     * e.g. BACKGROUND with a time gives PERIOD, BACKGROUND with a blank or null time gives FULL,
     * and any other run type gives FULL.
     */
    private SyncType resolveSyncType(SyncRunType syncRunType, String latestSyncTime) {
        boolean isNormalSync = syncRunType == SyncRunType.ACTION
                || syncRunType == SyncRunType.FOREGROUND
                || syncRunType == SyncRunType.BACKGROUND;

        if (isNormalSync) {
            if (StringUtils.isNotBlank(latestSyncTime)) {
                return SyncType.PERIOD;
            } else {
                return SyncType.FULL;
            }
        }

        return SyncType.FULL;
    }

    /**
     * Reads the time SyncWorker stores after a successful sync and re-renders a non-blank value
     * through Datetime in GMT; blank or null is returned unchanged, which resolveSyncType treats
     * as no previous sync.
     */
    private String getLastSyncDatetime() {
        String lastSyncDatetime = settings.getSetting(Settings.lastSyncTime);

        if (StringUtils.isNotBlank(lastSyncDatetime)) {
            lastSyncDatetime = new Datetime(
                    lastSyncDatetime,
                    CalendarTime.GMT_TIME_ZONE
            ).toString();
        }

        return lastSyncDatetime;
    }

    /**
     * Called only after a fully successful attempt whose need-full-sync check asked for it; an
     * exception here goes to the attempt's catch block.
     */
    private void refreshCalDavData() throws Exception {
        calDavClient.markFullSyncDone();
    }

    /**
     * Drops the stored app info when it does not contain the current account's UUID as a
     * substring; an empty value is left as is.
     */
    private void clearStaleAccountInfo() {
        String naverMainUserNoForChangingAccount = NaverCalendarInfo.getNaverAppInfo();

        if (TextUtils.isEmpty(naverMainUserNoForChangingAccount)) {
            return;
        }

        boolean isChangedAccount = TextUtils.indexOf(naverMainUserNoForChangingAccount, AuthHelper.getAccount().getUuid()) == -1;
        if (isChangedAccount) {
            NaverCalendarInfo.setNaverAppInfo("");
        }
    }

    @Override
    public SyncResult execute() throws Exception {
        // Read once before the loop, so every attempt resolves the same sync type.
        String lastSyncDatetime = getLastSyncDatetime();

        clearStaleAccountInfo();

        /**
         * 프로세스의 수행 결과를 반환한다.
         */
        SyncResult syncResult = new SyncResult();

        for (int processSyncLoop = 0; processSyncLoop < MAX_ATTEMPTS; processSyncLoop++) {
            // Thread CPU time, so the logged syncTime excludes time the thread spends blocked.
            long startTime = SystemClock.currentThreadTimeMillis();

            try {
                // Back-off gate: with a failure stored at 12:00 GMT, an attempt at 12:05 returns
                // SERVER_OVERWORK without contacting the server, while one at 12:10 or later
                // clears the record and proceeds.
                String lastServerFailString = settings.getSetting(Settings.severFailTime);
                if (StringUtils.isNotBlank(lastServerFailString)) {
                    Datetime lastServerFailTime = new Datetime(lastServerFailString, CalendarTime.GMT_TIME_ZONE);
                    Datetime currentTime = new Datetime().setTimeZone(CalendarTime.GMT_TIME_ZONE);
                    Datetime serverFailTimeLimit = lastServerFailTime.plusMinutes(10);
                    if (currentTime.isBefore(serverFailTimeLimit)) {
                        syncResult.setStatus(SyncStatus.SERVER_OVERWORK);
                        return syncResult;
                    }

                    // Without clearing it, the finally block would end the run with
                    // SERVER_OVERWORK after this attempt.
                    settings.putSetting(Settings.severFailTime, "");
                }

                // Any status other than CALDAV_USER_INFO_SUCCEED ends the run as FAIL_AUTH without
                // retrying; the value is the user info later given to the calendar flow.
                SyncResult schedulerResult = principalSyncFlow.execute();
                if (schedulerResult.getStatus() != SyncStatus.CALDAV_USER_INFO_SUCCEED) {
                    syncResult.setStatus(SyncStatus.FAIL_AUTH);
                    return syncResult;
                }
                UserInfoResponseBody userInfo = (UserInfoResponseBody) schedulerResult.getValue();

                SyncResult localCleansingSyncResult = localCleansingSyncFlow.execute();
                // A DONE here finishes the whole sync, skipping every later flow.
                if (localCleansingSyncResult.getStatus() == SyncStatus.DONE) {
                    syncResult.setStatus(SyncStatus.DONE);
                    return syncResult;
                }

                SyncResult needFullSyncFlowResult = needFullSyncFlow.execute();
                // Kept until the end of the attempt; the full sync is marked done only after the
                // schedule sync succeeds.
                boolean needFullSync = needFullSyncFlowResult.getStatus() == SyncStatus.NEED_FULL_SYNC;

                // The resolved type is only a request; the change-log result value is the type the
                // calendar and schedule flows actually use.
                SyncType syncType = resolveSyncType(runType, lastSyncDatetime);
                changeLogSyncFlow.setSyncType(syncType);
                SyncResult changeLogSyncFlowResult = changeLogSyncFlow.execute();
                SyncType detectedSyncType = (SyncType) changeLogSyncFlowResult.getValue();

                localUploadFileDeleteSyncFlow.execute();

                categoryColorSyncFlow.execute();

                SyncResult calendarSyncResult;
                calendarSyncFlow.setUserInfo(userInfo);
                calendarSyncFlow.setSyncType(detectedSyncType);
                calendarSyncResult = calendarSyncFlow.execute();

                List<Calendar> calendars = (List<Calendar>) calendarSyncResult.getValue();

                eventMigrationSyncFlow.execute();

                scheduleSyncFlow.setSyncType(detectedSyncType);
                scheduleSyncFlow.setCalendars(calendars);
                SyncResult scheduleSyncResult = scheduleSyncFlow.execute();

                // Any progress other than SYNC_OK moves to the next attempt, but the finally block
                // runs first and can still end the run.
                SyncStatus.SyncProgress syncProgress = scheduleSyncResult.getStatus().getSyncProgress();
                if (syncProgress != SyncStatus.SyncProgress.SYNC_OK) {
                    continue;
                }

                if (changeLogSyncFlow.hasChanges()) {
                    changeLogSyncFlow.execute();
                }

                if (needFullSync) {
                    refreshCalDavData();
                }

                long elapsedTime = SystemClock.currentThreadTimeMillis() - startTime;
                Timber.d("[SYNC_SUCCESS] syncTime = " + elapsedTime);

                syncResult.setStatus(SyncStatus.DONE);
                return syncResult;
            } catch (Exception e) {
                Timber.d(e, "sync failed");

                // Exceptions not flagged by SyncErrorChecker fall through to the next attempt
                // silently; flagged ones send failure and end-of-sync signals to the event bus,
                // local broadcasts, notification receiver and widgets, then end with FAIL.
                if (SyncErrorChecker.shouldNotifyFailure(e)) {
                    EventBusProvider.post(new CalendarEvents.SyncFailed());
                    CalendarNotificationReceiver.sendAction(context, "com.nhn.android.calendar.intent.action.SYNC_FAIL");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.SYNC_END"));
                    CalendarNotificationReceiver.sendAction(context, "com.nhn.android.calendar.intent.action.SYNC_END");
                    WidgetBroadcastManager.sendWidgetBroadcast(context, "com.nhn.android.calendar.intent.action.SYNC_END");
                    // Network failures also get their own broadcast and a stored error message,
                    // which SyncWorker resets at the start of its next run.
                    if (SyncErrorChecker.isNetworkError(e)) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.SYNC_FAIL_BECAUSEOF_NETWORK"));
                        settings.setSetting(Settings.syncErrorMessage, Settings.syncFailBecauseOfNetwork);
                    }
                    syncResult.setStatus(SyncStatus.FAIL);
                    return syncResult;
                }
            } finally {
                // 서버 과부하 시각이 남아 있으면 재시도하지 않고 SERVER_OVERWORK 로 끝낸다.
                String lastServerFailString = settings.getSetting(Settings.severFailTime);
                // Because this return sits in finally, it replaces any return or exception from
                // the attempt, including DONE, FAIL and FAIL_AUTH, whenever the setting is
                // non-blank at this point.
                if (StringUtils.isNotBlank(lastServerFailString)) {
                    syncResult.setStatus(SyncStatus.SERVER_OVERWORK);
                    return syncResult;
                }
            }
        }

        /**
         * 최대 시도 횟수를 벗어났음에도 동기화를 성공하지 못한 경우 FAIL 처리한다.
         */
        syncResult.setStatus(SyncStatus.FAIL);
        return syncResult;
    }
}
