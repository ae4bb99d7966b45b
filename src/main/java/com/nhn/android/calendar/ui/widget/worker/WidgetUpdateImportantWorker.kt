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
import com.nhn.android.calendar.ui.widget.WidgetRefresher
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.WidgetUpdater
import com.nhn.android.calendar.ui.widget.util.WidgetWorkNameFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdateImportantWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Returns -1 when the key is absent, which doWork treats as invalid.
     */
    private val todoId: Long
        get() = inputData.getLong(KEY_TODO_ID, -1L)

    override suspend fun doWork(): Result {
        // The refresh runs before the id check, so even a request that then fails still refreshes
        // widgets.
        withContext(Dispatchers.IO) {
            WidgetRefresher.refresh()
        }

        val todoId = todoId
        if (todoId == -1L) {
            return Result.failure()
        }

        withContext(Dispatchers.IO) {
            TodoHelper.markImportant(todoId)
        }

        WidgetUpdater.update(WidgetType.TODO)
        return Result.success()
    }

    companion object {
        private const val KEY_TODO_ID = "todoId"

        @JvmStatic
        fun enqueue(
            context: Context,
            todoId: Long,
        ) {
            val input = Data.Builder()
                .putLong(KEY_TODO_ID, todoId)
                .build()

            val request = OneTimeWorkRequest.Builder(WidgetUpdateImportantWorker::class.java)
                .setInputData(input)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WidgetWorkNameFactory.updateImportantWorkName(todoId),
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request,
                )
        }
    }
}
