/*
 * Background work that redraws one month widget for a given date and then runs the shared widget
 * update of the parent worker. enqueueUpdate packs the widget id, the month widget type and the
 * date timestamp into input data. It schedules them as unique work named per widget. doWork reads
 * the timestamp back and takes the widget id from getAppWidgetId. It calls MonthWidgetUpdater only
 * when neither value is -1, and it always returns the result of super.doWork.
 */
package com.nhn.android.calendar.ui.widget.worker

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.support.date.CalendarDate
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.month.MonthWidgetUpdater
import com.nhn.android.calendar.ui.widget.util.WidgetWorkNameFactory

@StabilityInferred(parameters = 0)
class MonthScheduleWidgetUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : WidgetUpdateWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val targetDateTimeStamp = readTargetDateTimeStamp()
        val appWidgetId = getAppWidgetId()

        if (hasValidTarget(targetDateTimeStamp, appWidgetId)) {
            MonthWidgetUpdater.update(appWidgetId, CalendarDate(targetDateTimeStamp))
        }

        return super.doWork()
    }

    // -1 marks a missing value
    private fun readTargetDateTimeStamp(): Long {
        return inputData.getLong(TARGET_DATE_TIME_STAMP_KEY, -1L)
    }

    private fun hasValidTarget(targetDateTimeStamp: Long, appWidgetId: Int): Boolean {
        // Both must differ from -1; for example, enqueueUpdate with a null targetDate stores -1L,
        // so the month update is skipped but super.doWork still runs.
        return targetDateTimeStamp != -1L && appWidgetId != -1
    }

    companion object {
        /**
         * Same key for writing in enqueueUpdate and reading in readTargetDateTimeStamp, so both
         * sides must stay in step.
         */
        const val TARGET_DATE_TIME_STAMP_KEY = "targetDateTimeStamp"

        @JvmStatic
        fun enqueueUpdate(context: Context, appWidgetId: Int, targetDate: CalendarDate?) {
            val inputData = Data.Builder()
                .putInt("appWidgetId", appWidgetId)
                .putInt("widgetType", WidgetType.MONTH.type)
                .putLong(TARGET_DATE_TIME_STAMP_KEY, targetDate?.timeStamp ?: -1L)
                .build()

            val work = OneTimeWorkRequest.Builder(MonthScheduleWidgetUpdateWorker::class.java)
                .setInputData(inputData)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WidgetWorkNameFactory.create(WidgetType.MONTH, appWidgetId),
                    ExistingWorkPolicy.REPLACE,
                    work
                )
        }
    }
}
