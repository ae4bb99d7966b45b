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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetToggleCompleteWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    companion object {

        private fun hasInvalidParams(todoId: Long, widgetType: Int): Boolean {
            return todoId == -1L || widgetType == -1
        }

        @JvmStatic
        fun schedule(context: Context, todoId: Long, widgetType: Int) {

            val data = Data.Builder()
                .putLong("todoId", todoId)
                .putInt("widgetType", widgetType)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(WidgetToggleCompleteWorker::class.java)
                .setInputData(data)
                .build()

            val workerName = WidgetWorkerUtils.formatToggleCompleteWorker(todoId)

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    workerName,
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    workRequest,
                )
        }
    }

    private fun getTodoId() = inputData.getLong("todoId", -1L)

    private fun getWidgetType() =
        inputData.getInt("widgetType", -1)

    override suspend fun doWork(): Result {
        val todoId = getTodoId()
        val widgetType = getWidgetType()
        if (hasInvalidParams(todoId, widgetType)) {
            // Nothing is toggled or redrawn when the input is invalid.
            return Result.failure()
        }
        val type = WidgetType.of(widgetType)

        // The UI update waits for this block to return, so the widget is redrawn after the toggle.
        withContext(Dispatchers.IO) {
            TodoUtils.toggleCompletedForWidget(todoId, type)
        }
        AppWidgetUiUpdater.update(type)

        return Result.success()
    }
}
