/*
 * Refreshes one month widget in the background, optionally moving its selected date first.
 * schedule packs the widget id, the MONTH type and the target time in millis into the work input.
 * doWork stores that target for the widget and then hands off to the base update worker.
 */
package com.nhn.android.calendar.feature.widget.logic.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetWorkerUtils
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.ui.widget.month.WidgetMonthDateTime
import java.util.concurrent.CancellationException
import timber.log.Timber

class MonthScheduleWidgetUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : WidgetUpdateWorker(context, workerParameters) {

    /**
     * -1 marks a missing target, matching what schedule stores for a null Datetime.
     */
    private val targetDateTimeStamp: Long
        get() = inputData.getLong(TARGET_DATE_TIME_STAMP_KEY, -1L)

    private fun hasValidTarget(targetDateTimeStamp: Long, appWidgetId: Int) =
        targetDateTimeStamp != -1L &&
            appWidgetId != -1

    override suspend fun doWork(): Result {
        return try {
            if (MobileRemoteConfig.androidWidgetLoggingEnabled) {
                Timber.i("MonthScheduleWidgetUpdateWorker.doWork 호출됨")
            }

            val targetDateTimeStamp = this.targetDateTimeStamp
            val appWidgetId = getAppWidgetId()

            // targetDateTime 세팅
            if (hasValidTarget(targetDateTimeStamp, appWidgetId)) {
                // The selection is stored before delegating to the base worker's update.
                WidgetMonthDateTime.setSelectDateTime(appWidgetId, Datetime(targetDateTimeStamp))
            }

            // Exceptions thrown by the base update are also caught below and turned into failure.
            return super.doWork()
        } catch (e: Exception) {
            // Cancellation happens when a REPLACE request supersedes this work, so it is not
            // logged, but it still returns failure.
            if (e !is CancellationException) {
                Timber.e(e, "MonthScheduleWidgetUpdateWorker.doWork 에서 알수 없는 오류 발생")
            }
            Result.failure()
        }
    }

    companion object {
        const val TARGET_DATE_TIME_STAMP_KEY = "targetDateTimeStamp"

        @JvmStatic
        fun schedule(context: Context, appWidgetId: Int, targetDateTime: Datetime?) {
            val inputData = Data.Builder()
                .putInt("appWidgetId", appWidgetId)
                .putInt("widgetType", WidgetType.MONTH.type)
                .putLong(TARGET_DATE_TIME_STAMP_KEY, targetDateTime?.millis ?: -1L)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(MonthScheduleWidgetUpdateWorker::class.java)
                .setInputData(inputData)
                .build()

            // The work is unique per widget with REPLACE, so a newer request for the same widget
            // cancels any pending or running one instead of queuing behind it.
            val uniqueWorkName = WidgetWorkerUtils.formatUpdateWorker(WidgetType.MONTH, appWidgetId)
            WorkManager.getInstance(context).enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                workRequest,
            )
        }
    }
}
