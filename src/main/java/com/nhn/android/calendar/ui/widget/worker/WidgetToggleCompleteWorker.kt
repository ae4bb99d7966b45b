package com.nhn.android.calendar.ui.widget.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.ui.todo.TodoHelper
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.WidgetUpdater
import com.nhn.android.calendar.ui.widget.util.WidgetWorkNameFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetToggleCompleteWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    /**
     * A missing key yields -1, the sentinel that isInvalidInput rejects; a caller passing -1 is
     * rejected the same way.
     */
    private val todoId: Long
        get() = inputData.getLong(KEY_TODO_ID, -1L)

    private val widgetType: Int
        get() = inputData.getInt(KEY_WIDGET_TYPE, -1)

    /**
     * Either sentinel alone makes the request invalid.
     */
    private fun isInvalidInput(todoId: Long, widgetTypeCode: Int): Boolean {
        return todoId == -1L || widgetTypeCode == -1
    }

    override suspend fun doWork(): Result {
        val todoId = todoId
        val widgetTypeCode = widgetType

        if (isInvalidInput(todoId, widgetTypeCode)) {
            return Result.failure()
        }

        val type = WidgetType.fromCode(widgetTypeCode)

        // The toggle finishes before the update below starts, so the widget redraw sees the new
        // state.
        withContext(Dispatchers.IO) {
            TodoHelper.toggleComplete(todoId, type)
        }

        WidgetUpdater.update(type)
        return Result.success()
    }

    companion object {
        private const val KEY_TODO_ID = "todoId"
        private const val KEY_WIDGET_TYPE = "widgetType"

        @JvmStatic
        fun enqueue(
            context: Context,
            todoId: Long,
            widgetType: Int,
        ) {
            val input = Data.Builder()
                .putLong(KEY_TODO_ID, todoId)
                .putInt(KEY_WIDGET_TYPE, widgetType)
                .build()

            val request = OneTimeWorkRequest.Builder(WidgetToggleCompleteWorker::class.java)
                .setInputData(input)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WidgetWorkNameFactory.toggleCompleteWorkName(todoId),
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request
                )
        }
    }
}
