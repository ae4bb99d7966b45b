/*
 * Runs the annual-event refresh off the main thread: enqueueUpdate submits an empty intent to
 * JobIntentService under a fixed job id, and onHandleWork then calls AnnualEventUpdater's update
 * on the background worker.
 */
package com.nhn.android.calendar.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.nhn.android.calendar.db.bo.helper.AnnualEventUpdater;
import com.nhn.android.calendar.job.JobIdManager;

public class AnnualEventUpdaterService extends JobIntentService {

    public static void enqueueUpdate(@NonNull Context context) {
        enqueueWork(context, AnnualEventUpdaterService.class, JobIdManager.getJobId(3), new Intent());
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        AnnualEventUpdater.getInstance().update();
    }
}
