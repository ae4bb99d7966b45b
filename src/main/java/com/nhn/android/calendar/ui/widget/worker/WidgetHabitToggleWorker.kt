/*
 * Applies a habit check or uncheck sent from a home-screen widget in the background, then redraws
 * widgets of that type. The companion enqueue writes the habit id, checked flag, widget and
 * schedule type codes and a local date-time string into work input data, and doWork reads them
 * back by the same keys. doWork validates the ids, turns the date-time into a calendar date, and
 * runs the toggle use case on IO. It then shows a toast on the main thread if the use case reports
 * failure, and refreshes the widgets.
 */
package com.nhn.android.calendar.ui.widget.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.DateTimeZoneProvider
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.data.repository.HabitRepositoryHolder
import com.nhn.android.calendar.data.repository.ScheduleRepositoryHolder
import com.nhn.android.calendar.date.ZonedDateConverter
import com.nhn.android.calendar.domain.habit.HabitToggleUseCase
import com.nhn.android.calendar.support.util.MainThreadRunner
import com.nhn.android.calendar.ui.common.AppLog
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.WidgetUpdater
import com.nhn.android.calendar.ui.widget.util.WidgetWorkNameFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.ZonedDateTime
import formatter.DateTimeFormatters

class WidgetHabitToggleWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {
    companion object {
        @JvmStatic
        fun enqueue(
            context: Context,
            habitId: Long,
            checked: Boolean,
            widgetType: Int,
            exceptionDate: String,
            scheduleType: Int,
        ) {
            // These keys must match the readers below, and exceptionDate must be in the
            // DateTimeFormatters.LOCAL_DATE_TIME form that doWork parses.
            val inputData = Data.Builder()
                .putLong("habitId", habitId)
                .putInt("scheduleType", scheduleType)
                .putInt("widgetType", widgetType)
                .putBoolean("checked", checked)
                .putString("exceptionDate", exceptionDate)
                .build()

            // 같은 해빗에 대한 토글 작업은 하나의 고유 작업 이름으로 이어서 처리한다.
            val workRequest = OneTimeWorkRequest.Builder(WidgetHabitToggleWorker::class.java)
                .setInputData(inputData)
                .build()
            // One work name per habit with APPEND_OR_REPLACE makes toggles of the same habit run
            // in order: tapping twice queues the second request behind the first, and if the
            // earlier chain already failed or was cancelled the new request starts a fresh chain.
            val workName = WidgetWorkNameFactory.forHabit(habitId)

            WorkManager.getInstance(context)
                .enqueueUniqueWork(workName, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
        }
    }

    /**
     * Created with the worker, from the schedule and habit repositories supplied by the shared
     * holders.
     */
    private val toggleUseCase = HabitToggleUseCase(
        ScheduleRepositoryHolder.instance.repository(),
        HabitRepositoryHolder.instance.repository()
    )

    override suspend fun doWork(): Result {
        val habitId = readHabitId()
        val widgetType = readWidgetType()
        // Both ids default to -1 when absent, so such a request fails before any parsing or
        // repository work.
        if (isMissingIds(habitId, widgetType)) {
            return Result.failure()
        }

        // The stored string carries no zone, so the zone from DateTimeZoneProvider is attached
        // before ZonedDateConverter reduces it to the calendar date the use case expects.
        val exceptionDateTime = ZonedDateTime.of(
            LocalDateTime.parse(
                readExceptionDate(),
                DateTimeFormatters.LOCAL_DATE_TIME
            ), DateTimeZoneProvider.zone()
        )
        val exceptionDate = ZonedDateConverter.toCalendarDate(exceptionDateTime)
        val widgetTypeResolved = WidgetType.fromCode(widgetType)
        val scheduleType = readScheduleType()
        val result = withContext(Dispatchers.IO) {
            toggleUseCase.toggle(
                habitId = habitId,
                checked = readChecked(),
                exceptionDate = exceptionDate,
                scheduleType = scheduleType
            )
        }

        /** fail 시 사용자에게 알린다. */
        if (HabitToggleUseCase.ResultChecker.isFailure(result)) {
            // doWork runs in a coroutine rather than on the UI thread, so the toast is posted
            // through MainThreadRunner.
            MainThreadRunner.run(::showCannotCompleteToast)
        }
        // The widget is refreshed and success returned even when the toggle failed, so the failure
        // shows only as the toast and requests appended after this one under the same name are not
        // failed with it.
        WidgetUpdater.update(widgetTypeResolved)
        return Result.success()
    }

    private fun readExceptionDate(): String? {
        return inputData.getString("exceptionDate")
    }

    private fun readHabitId(): Long {
        return inputData.getLong("habitId", -1)
    }

    /**
     * A missing code (-1) falls back to HABIT_GENERAL, and any other code is resolved by
     * ScheduleType.get.
     */
    private fun readScheduleType(): ScheduleType {
        val scheduleType = inputData.getInt("scheduleType", -1)
        return if (scheduleType == -1) {
            ScheduleType.HABIT_GENERAL
        } else {
            ScheduleType.get(scheduleType)
        }
    }

    private fun readWidgetType(): Int {
        return inputData.getInt("widgetType", -1)
    }

    private fun readChecked(): Boolean {
        return inputData.getBoolean("checked", false)
    }

    private fun isMissingIds(
        habitId: Long,
        widgetType: Int,
    ): Boolean {
        return habitId == -1L || widgetType == -1
    }

    private fun showCannotCompleteToast() {
        AppLog.toast(R.string.toast_habit_cannot_complete)
    }

}
