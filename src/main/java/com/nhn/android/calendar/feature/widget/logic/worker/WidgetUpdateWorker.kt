/*
 * Refreshes one home-screen widget in the background through WorkManager. schedule stores the
 * widget id and type code as work input and enqueues a one-time request under a name built from
 * both. When the work runs, doWork reads the values back and rejects a missing one. It then loads
 * the widget's data off the main thread and passes it, with newly built remote views, to
 * SupportAppWidgetManager. Any exception ends the run as failure, which WorkManager does not
 * retry.
 */
package com.nhn.android.calendar.feature.widget.logic.worker

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetWorkerUtils
import com.nhn.android.calendar.feature.widget.logic.util.WidgetCommonUtils
import com.nhn.android.calendar.ui.widget.ImageCalendarWidgetRecovery
import com.nhn.android.calendar.ui.widget.support.SupportAppWidgetManager
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

open class WidgetUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Read from remote config at the start of each run; updateAppWidget relies on doWork having
     * set it first.
     */
    private var loggingEnabled: Boolean = false

    private val appWidgetManager = AppWidgetManager.getInstance(applicationContext)

    override suspend fun doWork(): Result {
        return try {
            loggingEnabled = MobileRemoteConfig.androidWidgetLoggingEnabled
            val appWidgetId = getAppWidgetId()
            val widgetTypeCode = getWidgetType()

            if (loggingEnabled) {
                Timber.i("WidgetUpdateWorker.doWork 호출됨, appWidgetId:$appWidgetId, widgetTypeCode:$widgetTypeCode")
            }

            // A missing key reads as -1, for example when the work was enqueued without input
            // data, and the run fails at once.
            if (isInvalidInputData(appWidgetId, widgetTypeCode)) {
                if (loggingEnabled) {
                    Timber.i("WidgetUpdateWorker isInvalidInputData")
                }
                return Result.failure()
            }

            val widgetType = WidgetType.of(widgetTypeCode)

            updateAppWidget(appWidgetId, widgetType)
            Result.success()
        } catch (e: Exception) {
            // Cancellation is expected when the work is stopped or replaced by a newer schedule
            // call, so only other exceptions are logged. Both cases return failure.
            if (e !is CancellationException) {
                Timber.e(e, "WidgetUpdateWorker.doWork 에서 알수 없는 오류 발생")
            }
            Result.failure()
        }
    }

    /**
     * Protected so subclasses can read the id; returns -1 when the key is absent.
     */
    protected fun getAppWidgetId(): Int {
        return inputData.getInt(KEY_APP_WIDGET_ID, -1)
    }

    private fun getWidgetType(): Int {
        return inputData.getInt(KEY_WIDGET_TYPE, -1)
    }

    private fun isInvalidInputData(
        appWidgetId: Int,
        widgetTypeCode: Int,
    ): Boolean {
        return appWidgetId == -1 || widgetTypeCode == -1
    }

    private suspend fun updateAppWidget(
        appWidgetId: Int,
        widgetType: WidgetType,
    ) {
        val widget = withContext(Dispatchers.IO) {
            // Fall back to recovering image calendar widget data when no stored widget exists
            WidgetCommonUtils.getWidget(appWidgetId)
                ?: ImageCalendarWidgetRecovery.findImageCalendarWidget(appWidgetId, widgetType)
        }
        // A missing record only logs a warning; doWork still reports success.
        if (widget == null) {
            Timber.w("appWidgetId:$appWidgetId, widgetType:$widgetType 에 해당하는 DB 데이터를 찾을 수 없습니다.")
        }
        if (widget != null) {
            val views = SupportRemoteViewsFactory.newRemoteViews(applicationContext, widgetType)
            // Carries the remote-config logging flag over to the views.
            views.isEnabled = loggingEnabled
            SupportAppWidgetManager.updateAppWidget(appWidgetId, widget, views, appWidgetManager)
        }
    }

    companion object {

        private const val KEY_APP_WIDGET_ID = "appWidgetId"
        private const val KEY_WIDGET_TYPE = "widgetType"

        /**
         * With REPLACE, scheduling the same type and id again before the first request runs keeps
         * only the newest request. Other widgets have different names, so their requests stay
         * untouched.
         */
        @JvmStatic
        fun schedule(
            context: Context,
            appWidgetId: Int,
            widgetType: WidgetType,
        ) {
            val inputData = Data.Builder().putInt(KEY_APP_WIDGET_ID, appWidgetId)
                .putInt(KEY_WIDGET_TYPE, widgetType.type)
                .build()

            val request = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java)
                .setInputData(inputData)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                WidgetWorkerUtils.formatUpdateWorker(widgetType, appWidgetId),
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }
    }
}
