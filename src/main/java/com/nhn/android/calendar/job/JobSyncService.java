/*
 * Job service that starts a sync each time its job runs and keeps the job open until a FinishSync
 * event arrives on the event bus. The service is registered on the bus from onCreate until
 * onDestroy. onStartJob picks an auto-login sync, a full sync or an incremental sync from the app
 * state and login state. Returning true there keeps the job running until onFinishSync calls
 * jobFinished. Every destruction schedules the next half-hour job again, so each run leads to the
 * next.
 */
package com.nhn.android.calendar.job;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.support.AppActiveStateController;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.sync.SyncManager;
import com.squareup.otto.Subscribe;

import timber.log.Timber;

@RequiresApi(api = Build.VERSION_CODES.O)
public class JobSyncService extends JobService {

    /**
     * Parameters of the running job, kept so that onFinishSync can end it.
     */
    private JobParameters jobParameters;

    @Override
    public void onCreate() {
        EventBusProvider.register(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParameters = params;

        // When sync is restricted, the job is finished at once with no retry.
        if (AppComponents.syncRestriction().isRestricted()) {
            if (jobParameters != null) {
                jobFinished(jobParameters, false);
            }
            return true;
        }

        Timber.d("JobSyncService#onStartJob.");
        SyncManager syncManager = SyncManager.getInstance();

        if (AppActiveStateController.isActive()) {
            // In the foreground, auto-login runs first and the sync is requested through its
            // callback.
            AuthHelper.getInstance().requestAutoLogin(this, syncManager::requestSync);
        } else if (AuthHelper.getInstance().getRawAccount().isLoggedIn()) {
            if (AuthHelper.getInstance().isUserChanged()) {
                // The flag is cleared before the full sync so that later runs go back to
                // incremental sync.
                AuthHelper.getInstance().setUserChanged(false);
                syncManager.requestFullSync();
            } else if (NaverCalendarInfo.isFullSyncRequired()) {
                syncManager.requestFullSync();
            } else {
                syncManager.requestSync();
            }
        } else {
            // No sync runs, so the job ends here.
            return false;
        }

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Timber.d("JobSyncService#onStopJob.");
        // False tells the system not to reschedule a stopped job; onDestroy schedules the next run
        // instead.
        return false;
    }

    @Override
    public void onDestroy() {
        Timber.d("JobSyncService#onDestroy.");
        super.onDestroy();

        EventBusProvider.unregister(this);

        JobDispatcher.schedule(getApplicationContext(), JobCreator.createPeriodicJob(getApplicationContext())); //재등록
    }

    @Subscribe
    public void onFinishSync(JobServiceEvent.FinishSync finishSync) {
        // Null when no job has started on this instance.
        if (jobParameters != null) {
            jobFinished(jobParameters, false);
        }
    }
}
