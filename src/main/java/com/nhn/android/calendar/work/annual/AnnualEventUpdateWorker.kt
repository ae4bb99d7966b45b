/*
 * A WorkManager job that runs the annual event setup once. enqueue builds a one-time request that
 * has no network requirement and passes it to WorkScheduler under the ANNUAL_UPDATE work name.
 * When WorkManager runs the request, doWork calls AnnualEventManager's init.
 */
package com.nhn.android.calendar.work.annual

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.nhn.android.calendar.common.annualevent.AnnualEventManager
import work.WorkScheduler
import work.WorkType

class AnnualEventUpdateWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    companion object {

        @JvmStatic
        fun enqueue(context: Context) {
            WorkScheduler.enqueue(context, WorkType.ANNUAL_UPDATE.workName, buildWorkRequest())
        }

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
    }

    override suspend fun doWork(): Result {
        AnnualEventManager.getInstance().init()

        // Success is reported whenever init returns normally, so this worker never produces a
        // retry or failure result itself.
        return Result.success()
    }
}
