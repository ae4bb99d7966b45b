/*
 * Refreshes one home-screen app widget in the background through WorkManager. enqueue stores the
 * widget id and the type's integer in the input data, then schedules a one-time request under a
 * unique name built from the type and id. doWork reads both values back and fails if either is
 * missing. Otherwise it loads the widget's saved settings on the IO dispatcher, builds views for
 * the type, and passes both to WidgetUpdater; if no settings are stored, it writes nothing and
 * still succeeds.
 */
package com.nhn.android.calendar.ui.widget.worker

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.db.model.WidgetSettings
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.WidgetRemoteViews
import com.nhn.android.calendar.ui.widget.support.WidgetUpdater
import com.nhn.android.calendar.ui.widget.util.WidgetDataStore
import com.nhn.android.calendar.ui.widget.util.WidgetWorkNameFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 위젯을 업데이트하는 Worker.
 */
open class WidgetUpdateWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    /**
     * Obtained once per worker instance and handed to WidgetUpdater on each update.
     */
    private val appWidgetManager = AppWidgetManager.getInstance(applicationContext)

    override suspend fun doWork(): Result {
        val appWidgetId = getAppWidgetId()
        val widgetTypeId = getWidgetType()

        // Rejects input when either value is -1, including an explicitly passed -1.
        if (isInvalidInput(appWidgetId, widgetTypeId)) return Result.failure()

        val widgetType = WidgetType.fromType(widgetTypeId)
        updateAppWidget(appWidgetId, widgetType)

        return Result.success()
    }

    /**
     * The keys read here and in getAppWidgetId must match the keys written by enqueue; a missing
     * key reads as -1.
     */
    private fun getWidgetType(): Int = inputData.getInt("widgetType", -1)

    private fun isInvalidInput(appWidgetId: Int, widgetType: Int) = appWidgetId == -1 || widgetType == -1

    protected fun getAppWidgetId(): Int = inputData.getInt("appWidgetId", -1)

    private suspend fun updateAppWidget(
        appWidgetId: Int,
        widgetType: WidgetType,
    ) {
        // 위젯 설정은 IO 스레드에서 읽는다
        val settings: WidgetSettings =
            withContext(Dispatchers.IO) { WidgetDataStore.load(appWidgetId) }
                ?: return
        // Reached only when settings exist, because a null load returns early.
        val views: PreviewRemoteViews = WidgetRemoteViews.create(applicationContext, widgetType)
        WidgetUpdater.update(appWidgetId, settings, views, appWidgetManager)
    }

    companion object {
        /**
         * 위젯 업데이트 Worker를 enqueue
         *
         * @param context Context
         * @param appWidgetId 위젯 ID
         * @param widgetType 위젯 타입
         */
        @JvmStatic
        fun enqueue(context: Context, appWidgetId: Int, widgetType: WidgetType) {
            val inputData: Data = Data.Builder()
                .putInt("appWidgetId", appWidgetId)
                .putInt("widgetType", widgetType.type)
                .build()
            // Always builds a request for WidgetUpdateWorker itself, even when enqueue is reached
            // through a subclass.
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java)
                .setInputData(inputData)
                .build()
            val workName = WidgetWorkNameFactory.create(widgetType, appWidgetId)
            // With REPLACE, a pending or running request under the same name is cancelled, so
            // repeated calls leave only the newest request.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
