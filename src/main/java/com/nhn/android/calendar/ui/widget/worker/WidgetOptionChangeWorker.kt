/*
 * Recomputes and stores the size of one home-screen widget after its options change, then redraws
 * it if its type supports that. The companion update flattens the widget id, the type code and
 * four min/max width and height options into work input data, because Data holds only primitive
 * values. buildOptionsBundle rebuilds an options Bundle from those values for doWork. doWork
 * requires saved settings for the widget, computes the size with WidgetSizeCalculator, saves it
 * through WidgetDataStore on IO and refreshes only that widget id.
 */
package com.nhn.android.calendar.ui.widget.worker

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.WidgetUpdater
import com.nhn.android.calendar.ui.widget.util.WidgetDataStore
import com.nhn.android.calendar.ui.widget.util.WidgetSizeCalculator
import com.nhn.android.calendar.ui.widget.util.WidgetWorkNameFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class WidgetOptionChangeWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    companion object {
        @JvmStatic
        fun update(
            context: Context,
            appWidgetId: Int,
            newOptions: Bundle,
            widgetType: WidgetType,
        ) {
            // An option missing from newOptions is stored as 0, and buildOptionsBundle reads with
            // the same 0 default, so the calculator sees 0 for it either way.
            val inputData = Data.Builder()
                .putInt("appWidgetId", appWidgetId)
                .putInt("widgetType", widgetType.type)
                .putInt(
                    "appWidgetMaxWidth",
                    newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0)
                )
                .putInt(
                    "appWidgetMinWidth",
                    newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
                )
                .putInt(
                    "appWidgetMaxHeight",
                    newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0)
                )
                .putInt(
                    "appWidgetMinHeight",
                    newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)
                )
                .build()

            // 같은 위젯의 연속된 크기 변경은 마지막 요청만 남도록 REPLACE 로 등록한다.
            val workRequest = OneTimeWorkRequest.Builder(WidgetOptionChangeWorker::class.java)
                .setInputData(inputData)
                .build()
            // REPLACE cancels pending or running work under this widget's name: after resizes to
            // widths 200 and then 250 in quick succession, the 250 request always runs, while the
            // 200 one is dropped unless it already finished.
            val workName = WidgetWorkNameFactory.forWidget(widgetType, appWidgetId)

            WorkManager.getInstance(context)
                .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    override suspend fun doWork(): Result {
        val appWidgetId = readAppWidgetId()
        val widgetType = readWidgetType()
        // -1 is the default for both ids, so work enqueued without them fails at once.
        if (isMissingIds(appWidgetId, widgetType)) {
            return Result.failure()
        }

        // A widget with no saved settings ends as failure, and no size is stored for it.
        val settings = withContext(Dispatchers.IO) {
            WidgetDataStore.loadSettings(appWidgetId)
        } ?: return Result.failure()

        val widgetTypeResolved = WidgetType.fromCode(widgetType)
        // The size comes from the option values captured when the work was enqueued.
        val size = WidgetSizeCalculator.calculate(
            context = applicationContext,
            appWidgetId = appWidgetId,
            option = buildOptionsBundle()
        )
        withContext(Dispatchers.IO) {
            // 계산된 위젯 크기를 저장
            WidgetDataStore.instance().saveSize(size, appWidgetId)
        }

        // Other widget types still get their size saved but are not redrawn here, and the redraw
        // targets only this appWidgetId.
        if (supportsRefresh(widgetTypeResolved)) {
            WidgetUpdater.update(widgetTypeResolved, intArrayOf(appWidgetId))
        }
        return Result.success()
    }

    /**
     * Reverses the flattening done in update, putting each stored int back under its
     * AppWidgetManager option key.
     */
    private fun buildOptionsBundle(): Bundle {
        return Bundle().apply {
            putInt(
                AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH,
                inputData.getInt("appWidgetMaxWidth", 0)
            )
            putInt(
                AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH,
                inputData.getInt("appWidgetMinWidth", 0)
            )
            putInt(
                AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT,
                inputData.getInt("appWidgetMaxHeight", 0)
            )
            putInt(
                AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT,
                inputData.getInt("appWidgetMinHeight", 0)
            )
        }
    }

    private fun readAppWidgetId(): Int {
        return inputData.getInt("appWidgetId", -1)
    }

    private fun readWidgetType(): Int {
        return inputData.getInt("widgetType", -1)
    }

    private fun isMissingIds(
        appWidgetId: Int,
        widgetType: Int,
    ): Boolean {
        return appWidgetId == -1 || widgetType == -1
    }

    /**
     * Only MONTH, DDAY and TIME_TABLE are redrawn after a size change, and every other type
     * returns false.
     */
    private fun supportsRefresh(widgetType: WidgetType): Boolean {
        return widgetType === WidgetType.MONTH ||
            widgetType === WidgetType.DDAY ||
            widgetType === WidgetType.TIME_TABLE
    }
}
