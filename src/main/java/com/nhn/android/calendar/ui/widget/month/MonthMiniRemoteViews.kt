/*
 * Fills the mini month widget layout: the header is shown, the calendar image gets a click intent
 * keyed by the widget's appWidgetId, and a month image is drawn from today's date plus the
 * week-start and orientation settings. bindWidget draws a bitmap in the caller's coroutine and
 * sets it directly. bindWidgetAsync instead launches a job that writes the image to a file, points
 * the view at its content URI and pushes the views to AppWidgetManager itself, with up to two
 * attempts. Subclasses replace the click target through createPendingIntent.
 */
package com.nhn.android.calendar.ui.widget.month

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetLogger
import com.nhn.android.calendar.feature.widget.logic.WidgetDrawUtils
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.ui.widget.WidgetFileLoadFailedException
import com.nhn.android.calendar.ui.widget.WidgetUpdateFailedException
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.util.WidgetImageFileProvider

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

open class MonthMiniRemoteViews(context: Context) :
    PreviewRemoteViews(context, R.layout.widge_mini_month) {

    private val topHeaderView = createView(R.id.top_header)
    val backgroundView = createView(R.id.background)
    val monthCalendarView = createView(R.id.month_calendar)

    /**
     * Synchronous path: the bitmap is set on the views, but nothing is pushed to AppWidgetManager
     * here. If the creator returns null, the view keeps whatever image it already had.
     */
    private suspend fun setCalendar(widget: Widget) {
        val today = Datetime.today()
        val weekStartNumber = Settings.getInstance().weekStartNumber
        val isFlipEnabled = Settings.getInstance().isMonthViewOrientation
        WidgetMiniMonthBitmap(widget, today, weekStartNumber, isFlipEnabled).let {
            val bitmap = WidgetMiniMonthFileCreator.createBitmap(context, it)
            if (bitmap != null) {
                monthCalendarView.setImageBitmap(bitmap)
            }
            Unit
        }
    }

    /**
     * Returns the launched job without waiting for it, so bindWidgetAsync returns before the image
     * is in place.
     */
    private fun setCalendarAsync(widget: Widget, scope: CoroutineScope): Job {
        return scope.launch {
            // Two attempts, each recomputing today and the settings. Success returns from the
            // launch. A file load or update failure falls through to the next attempt, so if both
            // attempts fail the job ends with no new image. Cancellation and any other exception
            // end the job at once.
            repeat(2) { retryCount ->
                val today = Datetime.today()
                val weekStartNumber = Settings.getInstance().weekStartNumber
                val isFlipEnabled = Settings.getInstance().isMonthViewOrientation
                WidgetMiniMonthBitmap(widget, today, weekStartNumber, isFlipEnabled).let {
                    try {
                        setCalendarWithFile(widget, it)
                        return@launch
                    } catch (e: Exception) {
                        when (e) {
                            is WidgetUpdateFailedException -> {
                                // 재시도 로직 추가
                            }
                            is WidgetFileLoadFailedException -> {
                                // retryCount is zero-based, so the first failure logs attempt 1 of
                                // 2.
                                Timber.tag("MiniMonthWidget")
                                    .w("위젯 파일 로드 실패 (시도: ${retryCount + 1}/2): ${e.message}")
                            }
                            is CancellationException -> {
                                // Coroutine cancellation arrives as this exception type on the
                                // JVM, so it stops the loop here instead of being retried.
                                Timber.d(e)
                                return@launch
                            }
                            else -> {
                                WidgetLogger.logProcessingFailure(e, "MiniMonthWidget")
                                return@launch
                            }
                        }
                    }
                }
            }
        }
    }

    open fun createPendingIntent(requestCode: Int): PendingIntent {
        return WidgetIntents.dayViewPendingIntent(context, requestCode)
    }

    override val widgetType: WidgetType
        get() = WidgetType.MINI_MONTH

    /**
     * Views are refreshed first, so the header and click intent are set even when no bitmap is
     * produced.
     */
    override suspend fun bindWidget(widget: Widget) {
        refreshViews(widget)
        setCalendar(widget)
    }

    override suspend fun bindWidgetAsync(widget: Widget, scope: CoroutineScope) {
        refreshViews(widget)
        setCalendarAsync(widget, scope)
    }

    private suspend fun setCalendarWithFile(
        appWidget: Widget,
        monthBitmap: WidgetMiniMonthBitmap,
    ) {
        // A null result and a file missing on disk both become WidgetFileLoadFailedException,
        // which the retry loop treats as retryable.
        val file = WidgetMiniMonthFileCreator.createFile(context, monthBitmap)
            ?: throw WidgetFileLoadFailedException()
        if (!file.exists()) {
            throw WidgetFileLoadFailedException()
        }

        val fileUri = WidgetImageFileProvider.getUriForFile(context, file)

        monthCalendarView.setImageUri(fileUri!!)

        // The async path updates the widget itself once the image URI is set, sending this whole
        // RemoteViews to the widget's id.
        pushToAppWidget(appWidget, file)
    }

    private fun bindClickIntent(widget: Widget) {
        monthCalendarView.setOnClickPendingIntent(createPendingIntent(widget.appWidgetId))
    }

    private fun refreshViews(widget: Widget) {
        refreshTopHeader()
        bindClickIntent(widget)
    }

    private fun refreshTopHeader() {
        topHeaderView.show()
    }

    /**
     * Any failure from updateAppWidget is logged with lazily computed image and screen sizes, then
     * rethrown as WidgetUpdateFailedException so setCalendarAsync moves on to its next attempt.
     */
    private fun pushToAppWidget(appWidget: Widget, file: File) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        try {
            appWidgetManager.updateAppWidget(
                appWidget.appWidgetId,
                this
            )
        } catch (e: Exception) {
            WidgetLogger.logUpdateFailureIfNeeded(
                context = context,
                tag = "MiniMonthWidget",
                exception = e,
                imageSizeProvider = { FileUtils.getImageSize(file) },
                screenSizeProvider = {
                    val widgetSize = WidgetDrawUtils.getScreenSize(context)
                    widgetSize.x to widgetSize.y
                },
                trialCount = 1,
            )
            throw WidgetUpdateFailedException()
        }
    }
}
