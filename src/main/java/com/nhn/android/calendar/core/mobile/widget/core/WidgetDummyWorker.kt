/*
 * Keeps a single unique WorkManager job pending with a delay of about ten years. Starting it keeps
 * any existing job, and each run appends the next request. Dequeueing cancels the job under the
 * same unique name.
 */
package com.nhn.android.calendar.core.mobile.widget.core

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class WidgetDummyWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // APPEND chains the next ten-year request after this one instead of replacing it, so a job
        // is still queued once this run finishes.
        enqueue(applicationContext, ExistingWorkPolicy.APPEND)
        return Result.success()
    }

    companion object {

        /**
         * Ten years counted as 3650 days, with leap days ignored.
         */
        private const val KEEP_DAYS = 10 * 365L

        @JvmStatic
        fun enqueueDummyWorker(context: Context) {
            enqueue(context, ExistingWorkPolicy.KEEP)
        }

        private fun enqueue(context: Context, policy: ExistingWorkPolicy) {
            val request = OneTimeWorkRequest.Builder(WidgetDummyWorker::class.java)
                .setInitialDelay(KEEP_DAYS, TimeUnit.DAYS)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WidgetDummyWorker::class.java.simpleName,
                    policy,
                    request
                )
        }

        @JvmStatic
        fun dequeueDummyWorker(context: Context) {
            WorkManager.getInstance(context)
                .cancelUniqueWork(WidgetDummyWorker::class.java.simpleName)
        }
    }
}
