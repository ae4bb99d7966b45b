package com.nhn.android.calendar.feature.widget.logic.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetWorkerUtils
import com.nhn.android.calendar.feature.todo.common.logic.TodoUtils
import com.nhn.android.calendar.ui.widget.AppWidgetUiUpdater
import com.nhn.android.calendar.ui.widget.WidgetNdsSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdateImportantWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    companion object {

        @JvmStatic
        fun schedule(context: Context, todoId: Long) {

            val data = Data.Builder()
                .putLong("todoId", todoId)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(WidgetUpdateImportantWorker::class.java)
                .setInputData(data)
                .build()

            val workerName = WidgetWorkerUtils.formatUpdateImportantWorker(todoId)

            WorkManager.getInstance(context)
                .enqueueUniqueWork(workerName, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
        }
    }

    private fun getTodoId() = inputData.getLong("todoId", -1L)

    override suspend fun doWork(): Result {
        // The event is sent before the id check, so it goes out even when the work then fails.
        withContext(Dispatchers.IO) {
            WidgetNdsSender.sendStarOnOffEvent()
        }

        val todoId = getTodoId()
        if (todoId == -1L) {
            return Result.failure()
        }

        withContext(Dispatchers.IO) {
            TodoUtils.updateNextImportant(todoId)
        }
        AppWidgetUiUpdater.update(WidgetType.TODO)

        return Result.success()
    }
}
