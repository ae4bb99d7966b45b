/*
 * Two entry points that pick between the pre-Oreo service path and the job path through
 * JobDispatcher by API level. startSync triggers one sync now. ensureSyncScheduled sets up the
 * next recurring one: an alarm with the default period before Oreo, a periodic job from Oreo on.
 */
package com.nhn.android.calendar.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.job.JobCreator;
import com.nhn.android.calendar.job.JobDispatcher;
import com.nhn.android.calendar.job.JobServiceEvent;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ServiceUtils;
import com.nhn.android.calendar.sync.SyncManager;

import timber.log.Timber;

public class SyncServiceCompat {

    /**
     * Returns silently on a null context, a global sync stop or a sync already in progress, so
     * repeated calls while syncing do nothing.
     */
    public static void startSync(Context context) {
        if (context == null) {
            return;
        }

        if (AppComponents.getComponents().isSyncStopped()) {
            return;
        }

        SyncManager syncManager = SyncManager.getInstance();
        if (syncManager.isSyncing()) {
            Timber.d("Sync is already running.");
            return;
        }

        // Before Oreo, CalendarService is started only if it is not already running. From Oreo on,
        // background service starts are restricted, so an immediate job is scheduled instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ComponentName serviceComponent = new ComponentName(context.getPackageName(), CalendarService.class.getName());
            if (!ServiceUtils.isServiceRunning(context, serviceComponent)) {
                Intent intent = new Intent().setComponent(serviceComponent);
                context.startService(intent);
            }
        } else {
            JobDispatcher.schedule(context, JobCreator.createImmediateJob(context));
        }
    }

    public static void ensureSyncScheduled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ServiceAlarmManager serviceAlarmManager = new ServiceAlarmManager(context);
            serviceAlarmManager.scheduleSync(context, ServiceAlarmManager.defaultPeriodType);
        } else {
            ComponentName pendingImmediateJob = JobDispatcher.getPendingJobService(context, JobCreator.getImmediateJobId());
            ComponentName pendingPeriodicJob = JobDispatcher.getPendingJobService(context, JobCreator.getPeriodicJobId());
            // Both job ids are checked, so an immediate sync still in flight also blocks
            // scheduling the periodic job.
            if (!ServiceUtils.isServiceRunning(context, pendingImmediateJob) && !ServiceUtils.isServiceRunning(context, pendingPeriodicJob)) {
                JobDispatcher.schedule(context, JobCreator.createPeriodicJob(context));
            } else {
                // 이미 구동 중인 job 이 있으면 새로 schedule 하지 않고 finish 로 처리.
                EventBusProvider.post(new JobServiceEvent.FinishSync());
            }
        }
    }
}
