/*
 * Runs one MainSync pass over the accounts and run type in SyncOptions and always finishes through
 * finishSync, even when the sync throws. Before syncing it clears the stored error message, starts
 * the drawing service and posts the account list; notifications are shown only when the options
 * ask for them. finishSync stops drawing, refreshes pending alarms and, for a logged-in user,
 * turns the result status into a stored last sync time, refresh and success or failure signals, an
 * overwork toast, SYNC_END broadcasts and the SyncManager hand-off.
 */
package com.nhn.android.calendar.sync;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.receiver.CalendarNotificationReceiver;
import com.nhn.android.calendar.db.bo.ExternalAccountBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.service.DrawingRequestService;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.notification.NotificationWorker;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

import timber.log.Timber;

/**
 * 외부계정 동기화 결과를 전파한다.
 */
public class SyncWorker implements Runnable {

    private final Context context = CalendarApplication.getContext();
    private final ExternalAccountBO externalAccountBO = new ExternalAccountBO();
    private final Settings settings = new Settings();

    private final SyncOptions options;
    private final MainSync mainSync = new MainSync();

    public SyncWorker(SyncOptions options) {
        this.options = options;
    }

    private void clearPendingSyncFlag() {
        if (NaverCalendarInfo.isSyncPending()) {
            NaverCalendarInfo.setSyncPending(false);
        }
    }

    private boolean isSyncPending() {
        return NaverCalendarInfo.isSyncPending();
    }

    private boolean isUserLoggedIn() {
        return AuthHelper.getAccount() != null && AuthHelper.getAccount().isLoggedIn();
    }

    private void refreshNotification() {
        NotificationWorker worker = new NotificationWorker(CalendarApplication.getContext());
        worker.processPendingAlarms();
    }

    private void startDrawingRequest() {
        Context context = AppComponents.getContext();
        DrawingRequestService.startDrawing(context);
    }

    private void resetSyncErrorSetting() {
        Settings settings = AppComponents.getSettings();
        settings.putSetting(Settings.syncErrorMessage, "");
    }

    private void notifyExternalAccountsUpdate() {
        // Posts nothing when options are null or hold no external accounts.
        if (options == null) {
            return;
        }

        if (!options.getExternalAccounts2().isEmpty()) {
            EventBusProvider.post(new CalendarEvents.ExternalAccountsUpdate(options.getExternalAccounts2()));
        }
    }

    /**
     * Alarm refresh and stopping the drawing service happen for every outcome; with no logged-in
     * user it returns right after them, so the pending flag, SYNC_END signals and SyncManager
     * calls below are skipped.
     */
    private void finishSync(SyncResult externalSyncResult) {
        refreshNotification();
        DrawingRequestService.stopDrawing();

        if (!isUserLoggedIn()) {
            return;
        }

        SyncStatus status = externalSyncResult.getStatus();
        if (status == SyncStatus.DONE || status == SyncStatus.FAIL_PARTIAL) {
            // DONE always stores a new time; FAIL_PARTIAL stores one only when no external account
            // has failed auth. That stored GMT time lets later normal runs in ProcessSync resolve
            // to PERIOD instead of FULL.
            if (status == SyncStatus.DONE || (status == SyncStatus.FAIL_PARTIAL && !externalAccountBO.hasAuthFailedAccount())
            ) {
                Datetime lastSyncTime = new Datetime().setTimeZone(CalendarTime.GMT_TIME_ZONE);
                settings.putSetting(Settings.lastSyncTime, lastSyncTime.toString());
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.REFRESH"));

            CalendarNotificationReceiver.sendAction(context, "com.nhn.android.calendar.intent.action.SYNC_SUCCESS");
            notifyPartialFailure(status);
        } else if (status == SyncStatus.FAIL || status == SyncStatus.FAIL_AUTH) {
            CalendarNotificationReceiver.sendAction(context, "com.nhn.android.calendar.intent.action.SYNC_FAIL");
        } else if (status == SyncStatus.SERVER_OVERWORK) {
            // Shown only for MANUAL runs, with the app name looked up by resource name and put
            // into the message.
            if (options.getSyncRunType2() == SyncRunType.MANUAL) {
                int android_res = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
                String appname = context.getString(android_res);
                AppToast.show(
                        String.format(context.getString(R.string.sync_server_overwork), appname),
                        1
                );
            }
        }

        clearPendingSyncFlag();

        EventBusProvider.post(new CalendarEvents.SyncEnd());
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.SYNC_END"));
        CalendarNotificationReceiver.sendAction(context, "com.nhn.android.calendar.intent.action.SYNC_END");
        WidgetBroadcastManager.sendWidgetBroadcast(context, "com.nhn.android.calendar.intent.action.SYNC_END");

        SyncManager.clearRunningSync();
        SyncManager.runReservedSync();
    }

    private void notifyPartialFailure(SyncStatus status) {
        // Sent only in the case where finishSync skipped the time update: FAIL_PARTIAL with an
        // auth-failed account.
        if (status == SyncStatus.FAIL_PARTIAL && externalAccountBO.hasAuthFailedAccount()) {
            CalendarNotificationReceiver.sendAction(context, "com.nhn.android.calendar.intent.action.SYNC_FAIL_PARTIAL");
        }
    }

    @Override
    public void run() {
        // This flag is cleared in finishSync when the run ends for a logged-in user.
        if (isSyncPending()) {
            SyncNotiController.showSyncFirstRunningToast();
        }
        resetSyncErrorSetting();
        startDrawingRequest();
        notifyExternalAccountsUpdate();

        long startTime = System.currentTimeMillis();
        // Preset to FAIL so an exception from option handling or MainSync.execute still reaches
        // finishSync as a failure.
        SyncResult result = new SyncResult();
        result.setStatus(SyncStatus.FAIL);

        try {
            if (options.getUseNotification2()) {
                SyncNotiController.showSyncNotification(options.getSyncRunType2());
                SyncNotiController.showSyncRunningToast();
            } else {
                SyncNotiController.clearCurrentRunType();
            }

            mainSync.setAccounts(options.getExternalAccounts2());
            mainSync.setRunType(options.getSyncRunType2());
            result = mainSync.execute();
        } catch (Exception e) {
            Timber.d(e, "");
        } finally {
            finishSync(result);
        }

        // Wall-clock seconds, e.g. 2500 ms logs 2.5.
        double duration = (System.currentTimeMillis() - startTime) / 1000.0;
        Timber.d("Sync is finished. Total Sync Time : %s s ", duration);
    }

}
