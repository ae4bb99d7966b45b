/*
 * Builds the two JobScheduler jobs that run JobSyncService, both requiring any network connection.
 * One runs immediately and once. The other waits at least half an hour and survives reboots;
 * JobSyncService schedules it again when it is destroyed. Their ids come from JobIdManager with
 * keys 1 and 2, so the two jobs are kept apart.
 */
package com.nhn.android.calendar.job;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.O)
public class JobCreator {

    @NonNull
    public static JobInfo createImmediateJob(Context context) {
        return new JobInfo.Builder(getImmediateJobId(), new ComponentName(context, JobSyncService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(0)
                .build();
    }

    @NonNull
    public static JobInfo createPeriodicJob(Context context) {
        return new JobInfo.Builder(getPeriodicJobId(), new ComponentName(context, JobSyncService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(AlarmManager.INTERVAL_HALF_HOUR)
                .setPersisted(true) // The job will be automatically persisted across reboots.
                .build();
    }

    public static int getImmediateJobId() {
        return JobIdManager.getJobId(1);
    }

    public static int getPeriodicJobId() {
        return JobIdManager.getJobId(2);
    }
}
