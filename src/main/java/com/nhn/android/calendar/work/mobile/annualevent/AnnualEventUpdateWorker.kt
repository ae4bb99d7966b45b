/*
 * Refreshes annual events in the background. enqueue builds a one-time request with no network
 * requirement and passes it to WorkDispatcher under the ANNUAL_UPDATE name with the KEEP policy. A
 * call made while an earlier update is still pending or running is therefore dropped, not queued
 * twice. doWork runs AnnualEventUpdater for the current zone on the worker's coroutine and then
 * reports success.
 */
package com.nhn.android.calendar.work.mobile.annualevent

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.nhn.android.calendar.legacy.annualevent.AnnualEventUpdater
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.model.WorkUniqueType

class AnnualEventUpdateWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Always reports success, so WorkManager never retries. If updateForCurrentZone() throws, the work is marked
     * failed instead.
     */
    override suspend fun doWork(): Result {
        AnnualEventUpdater.getInstance(applicationContext).updateForCurrentZone()

        return Result.success()
    }

    companion object {
        /**
         * NOT_REQUIRED adds no network condition, so the work can run offline.
         */
        private fun buildConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()
        }

        private fun buildWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(AnnualEventUpdateWorker::class.java)
                .setConstraints(buildConstraints())
                .build()
        }

        @JvmStatic
        fun enqueue(context: Context) {
            // KEEP means repeated calls collapse into the one unfinished update.
            WorkDispatcher.enqueueKeep(context, WorkUniqueType.ANNUAL_UPDATE.workName, buildWorkRequest())
        }
    }
}
