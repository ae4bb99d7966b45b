/*
 * Background work that deletes a batch of widgets by id. enqueueDelete stores the ids as an int
 * array in input data and enqueues a plain one-time request. doWork reads the array back and calls
 * deleteWidget for each id on the IO dispatcher.
 */
package com.nhn.android.calendar.ui.widget.worker

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.ui.widget.util.deleteWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class WidgetDeleteWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // If the array is absent, nothing is deleted, yet the work still reports success.
        readAppWidgetIds()?.let { appWidgetIds ->
            withContext(Dispatchers.IO) {
                appWidgetIds.forEach {
                    applicationContext.deleteWidget(it)
                }
            }
        }

        return Result.success()
    }

    private fun readAppWidgetIds() = inputData.getIntArray("appWidgetIds")

    companion object {

        @JvmStatic
        fun enqueueDelete(context: Context, appWidgetIds: IntArray) {
            val inputData = Data.Builder()
                .putIntArray("appWidgetIds", appWidgetIds)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(WidgetDeleteWorker::class.java)
                .setInputData(inputData)
                .build()

            // Plain enqueue rather than unique work, so each delete request runs on its own
            // instead of replacing an earlier one.
            WorkManager.getInstance(context).enqueue(workRequest)
        }

    }
}
