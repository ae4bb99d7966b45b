/*
 * Deletes widgets' stored files and records in the background: schedule puts the widget ids into
 * the work input, and doWork passes each one to WidgetRemover.delete.
 */
package com.nhn.android.calendar.feature.widget.logic.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.feature.widget.logic.util.WidgetRemover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetDeleteWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    private val appWidgetIds: IntArray?
        get() = inputData.getIntArray("appWidgetIds")

    override suspend fun doWork(): Result {
        // Missing input is treated as nothing to do and still succeeds.
        val targetAppWidgetIds = appWidgetIds ?: return Result.success()

        // Each delete swallows its own errors, so one bad id does not stop the rest and the worker
        // reports success.
        withContext(Dispatchers.Default) {
            targetAppWidgetIds.forEach { appWidgetId ->
                WidgetRemover.delete(applicationContext, appWidgetId)
            }
        }

        return Result.success()
    }

    companion object {
        @JvmStatic
        fun schedule(context: Context, appWidgetIds: IntArray) {
            val inputData = Data.Builder()
                .putIntArray("appWidgetIds", appWidgetIds)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(WidgetDeleteWorker::class.java)
                .setInputData(inputData)
                .build()

            // Uses plain enqueue rather than unique work, so repeated calls each add a separate
            // request.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }
}
