/*
 * Thin wrappers over the system JobScheduler: one schedules a job, the other looks up which
 * service owns a pending job id. Both do nothing, or return null, when the scheduler service is
 * unavailable.
 */
package com.nhn.android.calendar.job;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.O)
public class JobDispatcher {

    public static void schedule(Context context, JobInfo job) {
        JobScheduler jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            // Scheduling an id that is already pending replaces the earlier job with that id.
            jobScheduler.schedule(job);
        }
    }

    @Nullable
    public static ComponentName getPendingJobService(Context context, int jobId) {
        JobScheduler jobScheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler == null) {
            return null;
        }

        if (jobScheduler.getPendingJob(jobId) == null) {
            return null;
        }

        return jobScheduler.getPendingJob(jobId).getService();
    }
}
