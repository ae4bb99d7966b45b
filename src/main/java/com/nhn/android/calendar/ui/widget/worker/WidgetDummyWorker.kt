/*
 * Keeps a single unique work request, named after the class, waiting behind a 3650-day initial
 * delay. When that request finally runs, it schedules its successor with APPEND. schedule defaults
 * to KEEP, so repeated calls leave an existing pending request in place. cancel removes the unique
 * work by the same name.
 */
package com.nhn.android.calendar.ui.widget.worker

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.Worker
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class WidgetDummyWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        // APPEND chains the new request after this running one under the same unique name instead
        // of cancelling it.
        schedule(applicationContext, ExistingWorkPolicy.APPEND)
        return Result.success()
    }

    companion object {

        private const val REPEAT_INTERVAL_DAYS = 3650L

        @JvmStatic
        fun cancel(context: Context) {
            WorkManager.getInstance(context)
                .cancelUniqueWork(WidgetDummyWorker::class.java.simpleName)
        }

        @JvmStatic
        fun schedule(context: Context, policy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP) {
            val work = OneTimeWorkRequest.Builder(WidgetDummyWorker::class.java)
                .setInitialDelay(REPEAT_INTERVAL_DAYS, TimeUnit.DAYS)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                WidgetDummyWorker::class.java.simpleName,
                policy,
                work
            )
        }
    }
}
