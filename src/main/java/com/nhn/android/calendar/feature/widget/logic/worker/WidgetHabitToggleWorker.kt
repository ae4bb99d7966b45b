/*
 * Applies a habit completion change away from the widget's click path. schedule packs the habit,
 * day and widget type into WorkManager input, in one unique queue per habit. doWork later reads
 * that input back, calls the completion use case on the IO dispatcher, and redraws the widgets of
 * that type. The use case is reached through a singleton entry point, because the worker is built
 * from only a context and parameters. Once the input is valid, the work reports success whether or
 * not the update succeeded.
 */
package com.nhn.android.calendar.feature.widget.logic.worker

import android.content.Context
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.domain.habit.UpdateHabitCompleteUseCase
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.ui.widget.AppWidgetUiUpdater
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks or unchecks a habit for one day from a list widget row, then redraws the widgets of that
 * type. A day after today cannot be completed; that is told with a toast.
 */
class WidgetHabitToggleWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Read in doWork; the worker's constructor takes only the WorkManager arguments, so nothing is
     * injected into it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WidgetHabitToggleWorkerEntryPoint {
        fun updateHabitCompleteUseCase(): UpdateHabitCompleteUseCase
    }

    companion object {

        @JvmStatic
        fun schedule(
            context: Context,
            habitId: Long,
            checked: Boolean,
            widgetType: Int,
            exceptionDate: String,
            scheduleType: Int,
        ) {
            // These keys must match the reads in doWork; doWork parses exceptionDate with
            // Datetime.
            val data = Data.Builder()
                .putLong("habitId", habitId)
                .putBoolean("checked", checked)
                .putInt("widgetType", widgetType)
                .putString("exceptionDate", exceptionDate)
                .putInt("scheduleType", scheduleType)
                .build()

            // With APPEND_OR_REPLACE, this request runs after pending work for the same habit, and
            // starts a new chain when the previous work failed or was cancelled.
            val workRequest = OneTimeWorkRequest.Builder(WidgetHabitToggleWorker::class.java)
                .setInputData(data)
                .build()

            // One queue per habit, so quick taps on the same row run in order.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("WidgetHabitToggleWorker_$habitId", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
        }
    }

    override suspend fun doWork(): Result {
        val habitId = inputData.getLong("habitId", -1L)
        val widgetType = inputData.getInt("widgetType", -1)
        val exceptionDate = inputData.getString("exceptionDate")
        // -1 and null mark missing values. Without a habit, a widget type and a day, the work
        // fails and no widget is redrawn.
        if (habitId == -1L || widgetType == -1 || exceptionDate == null) {
            return Result.failure()
        }
        // A missing scheduleType falls back to HABIT_GENERAL.
        val scheduleType = inputData.getInt("scheduleType", -1)
            .let { if (it == -1) ScheduleType.HABIT_GENERAL else ScheduleType.get(it) }

        val useCase = EntryPointAccessors.fromApplication(applicationContext, WidgetHabitToggleWorkerEntryPoint::class.java)
            .updateHabitCompleteUseCase()
        // The update runs on the IO dispatcher; a missing "checked" value counts as unchecked.
        val result = withContext(Dispatchers.IO) {
            useCase.update(
                eventId = habitId,
                isComplete = inputData.getBoolean("checked", false),
                exceptionDateTime = Datetime(exceptionDate),
                scheduleType = scheduleType,
            )
        }
        // Only a rejected future-day completion is shown to the user; other errors pass without
        // notice.
        if (result is com.nhn.android.calendar.core.common.usecase.Result.Error &&
            result.exception is UpdateHabitCompleteUseCase.FutureHabitCompletionException
        ) {
            // The toast is created and shown on the main thread.
            withContext(Dispatchers.Main) {
                Toast.makeText(applicationContext, R.string.toast_habit_cannot_complete, Toast.LENGTH_SHORT).show()
            }
        }
        // Every path that passes the input checks redraws the widgets, even after an error.
        AppWidgetUiUpdater.update(WidgetType.of(widgetType))
        // Returns success even after an error, so WorkManager does not retry, and the next queued
        // toggle for the habit runs.
        return Result.success()
    }
}
