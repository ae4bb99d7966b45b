/*
 * Decides what sync to run each time the service is started, then stops itself; nothing binds to
 * it. A global sync stop ends it without syncing. While the app is active, sync waits for
 * AuthHelper's auto-login callback and goes through runSync. Otherwise, for a logged-in account, a
 * user change or the sync-enabled flag selects a full sync and anything else an incremental one.
 */
package com.nhn.android.calendar.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.support.AppActiveStateController;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncUtils;

public class CalendarService extends Service {

    private static final int minSyncInterval = 30; //minutes

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (AppComponents.getComponents().isSyncStopped()) {
            stopSelf();
            return START_NOT_STICKY;
        }

        SyncManager syncManager = SyncManager.getInstance();

        if (AppActiveStateController.isActive()) {
            AuthHelper.getInstance().requestAutoLogin(this, () -> runSync(syncManager));
        } else {
            if (AuthHelper.getInstance().getRawAccount().isLoggedIn()) {
                // Clearing the flag first means only this start treats the account as new; later
                // starts take the normal branch.
                if (AuthHelper.getInstance().isUserChanged()) {
                    AuthHelper.getInstance().setUserChanged(false);
                    syncManager.startFullSync();
                } else {
                    // TODO fullsync 때 background fullsync 가 없도록 해줬는지 확인
                    if (NaverCalendarInfo.isSyncEnabled()) {
                        syncManager.startFullSync();
                    } else {
                        syncManager.startSync();
                    }
                }
            }
        }

        stopSelf();

        return START_STICKY;
    }

    /**
     * Offline and below the 30-minute threshold, the alarm is set for the rest of the default
     * period instead of syncing; for example, an interval of 10 gives the default period minus 10
     * minutes. In every other case sync starts right away, even offline when the interval is 30 or
     * more.
     */
    private void runSync(SyncManager syncManager) {
        if (!NetworkUtils.isNetworkConnected(getApplicationContext()) && (SyncUtils.getSyncIntervalMinutes() < minSyncInterval)) {
            ServiceAlarmManager alarmManager = new ServiceAlarmManager(getApplicationContext());
            alarmManager.scheduleSync(getApplicationContext(), ServiceAlarmManager.remainingPeriodType);
        } else {
            syncManager.startSync();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
