/*
 * Builds the remote views for a month calendar widget: it binds the header text, the icons, the
 * click intents and a grid of day cells, then renders the month image. Both bind paths call
 * updateFrame first, so firstDayOfMonth is refreshed from the widget's selected date before
 * anything that derives from it. bindWidget draws one bitmap and sets it directly. bindWidgetAsync
 * launches two producers that write image files into a channel; each received file is set by URI
 * and pushed through AppWidgetManager. A failed push throws WidgetUpdateFailedException, which the
 * async loop catches and retries with a larger inSampleSize until retryLimit.
 */
package com.nhn.android.calendar.ui.widget.month

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetLogger
import com.nhn.android.calendar.feature.widget.logic.WidgetDrawUtils
import com.nhn.android.calendar.feature.widget.logic.util.WidgetFiles
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.ui.widget.WidgetFileLoadFailedException
import com.nhn.android.calendar.ui.widget.WidgetUpdateFailedException
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.theme.isPaletteColor
import com.nhn.android.calendar.core.mobile.widget.theme.WidgetColor
import com.nhn.android.calendar.ui.widget.theme.toWidgetColor
import com.nhn.android.calendar.ui.widget.util.WidgetImageFileProvider
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

open class MonthRemoteViews(context: Context) : PreviewRemoteViews(context, R.layout.widget_month) {

    /**
     * Target image view: it gets a bitmap from setCalendar or a file URI from setCalendarWithFile.
     */
    private val monthCalendarView: SupportRemoteView = createView(R.id.month_calendar)

    private val todayView: SupportRemoteView = createView(R.id.today)

    private val todayTextView: SupportRemoteView = createView(R.id.today_text)

    private val previousView: SupportRemoteView = createView(R.id.previous)

    private val dateView: SupportRemoteView = createView(R.id.date)

    private val nextView: SupportRemoteView = createView(R.id.next)

    private val settingView: SupportRemoteView = createView(R.id.setting)

    private val writeView: SupportRemoteView = createView(R.id.write)

    val headerView: SupportRemoteView = createView(R.id.header)

    /**
     * Defaults to the current month, but updateSelectedDate overwrites it on every bind; the
     * header text, the navigation targets and the cell dates are all computed from it.
     */
    var firstDayOfMonth: Datetime = Datetime.firstDayOfMonth(Datetime.today())

    /**
     * Read from Settings once, on first use, so a setting changed later only reaches a new
     * instance.
     */
    private val firstDayOfWeek by lazy { Settings.getInstance().weekStartNumber }

    private val lunarEnabled by lazy { Settings.getInstance().isMonthViewOrientation }

    override val widgetType: WidgetType
        get() = WidgetType.MONTH

    /**
     * Renders synchronously at sample size 1 with no retry, and never calls updateAppWidget
     * itself.
     */
    override suspend fun bindWidget(widget: Widget) {
        updateFrame(widget)
        setCalendar(widget)
    }

    /**
     * Returns once the render job is launched; the Job from setCalendarAsync is not kept.
     */
    override suspend fun bindWidgetAsync(widget: Widget, scope: CoroutineScope) {
        updateFrame(widget)
        setCalendarAsync(widget, scope)
    }

    private fun buildMonthBitmap(widget: Widget, sampleSize: Int): WidgetMonthBitmap {
        return WidgetMonthBitmap(
            widget = widget,
            calendarRemoteView = monthCalendarView,
            firstDayOfMonth = firstDayOfMonth,
            startWeekDay = firstDayOfWeek,
            isMonthViewHorizontal = lunarEnabled,
            includeSchedule = true,
            inSampleSize = sampleSize,
            targetArea = getWidgetSize(widget),
        )
    }

    /**
     * Launches a producer for the same month with includeSchedule false; setCalendarWithFile keeps
     * the returned Job so it can join this producer.
     */
    private fun copyAndCreateImageFileAsync(
        bitmap: WidgetMonthBitmap,
        channel: SendChannel<File?>,
        scope: CoroutineScope,
    ): Job {
        val scheduleRemovedBitmap = bitmap.copy(
            includeSchedule = false,
        )

        return createImageFileAsync(
            bitmap = scheduleRemovedBitmap,
            channel = channel,
            scope = scope,
        )
    }

    /**
     * A null file is still sent; the receiver turns it into WidgetFileLoadFailedException.
     */
    private fun createImageFileAsync(
        bitmap: WidgetMonthBitmap,
        channel: SendChannel<File?>,
        scope: CoroutineScope,
    ): Job {
        return scope.launch {
            val file = WidgetMonthFileCreator.createFile(
                context = context,
                widgetMonthBitmap = bitmap,
                scope = this,
            )

            if (isLoggable()) {
                Timber.i("MonthRemoteViews.createWidgetImageFileAsync 에서 위젯 파일 생성 완료. isFileNull?:${file == null}")
            }

            channel.send(file)
        }
    }

    /**
     * coroutineScope waits for any work createBitmap starts in this scope; a null bitmap leaves
     * the previous image in place.
     */
    private suspend fun setCalendar(widget: Widget) {
        coroutineScope {
            val tempBitmap = WidgetMonthFileCreator.createBitmap(
                context = context,
                bitmap = buildMonthBitmap(
                    widget = widget,
                    sampleSize = 1,
                ),
                scope = this,
            )

            tempBitmap?.let(monthCalendarView::setImageBitmap)
        }
    }

    private fun setCalendarAsync(
        widget: Widget,
        scope: CoroutineScope,
    ): Job {
        return scope.launch {
            // Worked trace with retryLimit 2: the first attempt uses 1, a failed push raises it to
            // 2 for a second attempt, and a second failure raises it to 3, which ends the loop.
            var sampleSize = 1

            while (true) {
                val bitmap = buildMonthBitmap(widget, sampleSize)

                try {
                    setCalendarWithFile(
                        widget = widget,
                        bitmap = bitmap,
                    )

                    break
                } catch (e: Exception) {
                    // The imported CancellationException is the one coroutines use on the JVM, so
                    // cancellation is caught here and ends the loop without being rethrown.
                    if (isLoggable() && e !is CancellationException) {
                        Timber.e(e, "MonthRemoteViews.setCalendarWithFile 호출시 예외 발생")
                    }

                    // A failed widget update is retried with a larger sample size
                    if (e is WidgetUpdateFailedException) {
                        // The check is sampleSize >= retryLimit + 1, which allows retryLimit
                        // attempts in total.
                        if (++sampleSize >= retryLimit + 1) {
                            break
                        }

                        continue
                    }

                    // Every other failure ends the loop without a retry: file load failures and
                    // cancellation only reach the debug log, and the rest go to WidgetLogger.
                    when (e) {
                        is CancellationException, is WidgetFileLoadFailedException -> Timber.d(e)
                        else -> WidgetLogger.logProcessingFailure(e, WIDGET_NAME)
                    }

                    break
                }
            }
        }
    }

    /**
     * Runs two producers into one channel and applies files in arrival order. If the first file is
     * not one WidgetFiles.isThumbnail accepts, the loop waits for the schedule-less producer and
     * stops. If it is, a second file is awaited and applied. At most two files are applied.
     */
    private suspend fun setCalendarWithFile(widget: Widget, bitmap: WidgetMonthBitmap) {
        coroutineScope {
            // The channel is unbounded, so each producer's send returns at once even when this loop
            // stops before receiving its file.
            val channel = Channel<File?>(Channel.UNLIMITED)

            val deferred = copyAndCreateImageFileAsync(bitmap, channel, this)
            createImageFileAsync(bitmap, channel, this)

            var receivedFileCount = 0

            while (true) {
                // A null from either producer aborts the whole attempt; setCalendarAsync does not
                // retry this exception.
                val file = channel.receive() ?: throw WidgetFileLoadFailedException()

                if (isLoggable()) {
                    Timber.i("MonthRemoteViews.setCalendarWithFile 에서 생성된 위젯 이미지 전달 받음")
                }

                val uri = WidgetImageFileProvider.getUriForFile(context, file)
                monthCalendarView.setImageUri(uri!!)

                // A WidgetUpdateFailedException thrown here leaves coroutineScope, cancels the
                // remaining producer, and sends setCalendarAsync into its retry branch.
                updateAppWidget(file, widget, bitmap)

                if (receivedFileCount == 0 && !WidgetFiles.isThumbnail(file)) {
                    deferred.join()
                    break
                }

                // Reached only after a first file that isThumbnail accepts, so the second file
                // received ends the loop.
                if (++receivedFileCount >= 2) {
                    break
                }
            }
        }
    }

    /**
     * WidgetMonthDateTime stores a date for each appWidgetId; truncating it to the first of its
     * month keeps every later offset computation aligned to the month start.
     */
    private fun updateSelectedDate(widget: Widget) {
        firstDayOfMonth = Datetime.firstDayOfMonth(
            WidgetMonthDateTime.getSelectDateTime(widget.appWidgetId),
        )
    }

    /**
     * The date text uses the pattern "yyyy. M.", which gives the year, a dot, and the month
     * without zero padding. Icons are tinted with the date color only for a palette color.
     */
    private fun bindStaticViews(widget: Widget) {
        val color = widget.toWidgetColor(context)
        val dateColorValue = color.date

        todayTextView.setTextColor(dateColorValue)

        previousView.setImageResource(getPreviousButtonResId(widget))
        nextView.setImageResource(getNextButtonResId(widget))

        dateView.apply {
            setTextColor(dateColorValue)
            setText(firstDayOfMonth.toString("yyyy. M."))
            setTextSize(widget.style.monthFontSize.dateTextSize)
        }

        SupportRemoteViewItemBinder.apply {
            bindSettingIcon(settingView, widget.style)
            bindWriteIcon(writeView, widget.style)
        }

        if (color is WidgetColor.PaletteColor) {
            applyColor(dateColorValue)
        }
    }

    /**
     * The date and write targets use today's millis when the shown month is the current month, and
     * the first of the shown month otherwise. Previous and next go one month back or forward from
     * firstDayOfMonth.
     */
    private fun bindNavigationIntents(widget: Widget) {
        val appWidgetId = widget.appWidgetId
        val today = Datetime.today().epochMillis
        val previousMonth = firstDayOfMonth.plusMonths(-1).epochMillis
        val nextMonth = firstDayOfMonth.plusMonths(1).epochMillis
        val header = if (Datetime.isSameMonth(Datetime.today(), firstDayOfMonth)) {
            today
        } else {
            firstDayOfMonth.epochMillis
        }

        dateView.setOnClickPendingIntent(createTodayIntent(appWidgetId, header))
        writeView.setOnClickPendingIntent(createWriteIntent(appWidgetId, header))
        settingView.setOnClickPendingIntent(getConfigureIntent(appWidgetId))

        previousView.setOnClickPendingIntent(createNavigationIntent(appWidgetId, previousMonth, PREVIOUS))
        nextView.setOnClickPendingIntent(createNavigationIntent(appWidgetId, nextMonth, NEXT))
        todayView.setOnClickPendingIntent(createNavigationIntent(appWidgetId, today, TODAY))

        // The cell intents depend on firstDayOfMonth, so the grid is rebuilt on every frame
        // update.
        addMonthRows(widget.appWidgetId)
    }

    private fun updateFrame(widget: Widget) {
        updateSelectedDate(widget)
        bindStaticViews(widget)
        bindNavigationIntents(widget)

        if (isLoggable()) {
            Timber.i("MonthRemoteViews.setWidgetFrame 호출 완료")
        }
    }

    private fun applyColor(@ColorInt color: Int) {
        previousView.setColorFilter(color)
        nextView.setColorFilter(color)
        settingView.setColorFilter(color)
        writeView.setColorFilter(color)
    }

    /**
     * Pushes this whole RemoteViews. On failure it logs the image file size, the screen size and
     * inSampleSize as the trial count, then rethrows as WidgetUpdateFailedException for the retry
     * loop.
     */
    @Throws(WidgetUpdateFailedException::class)
    private fun updateAppWidget(file: File, widget: Widget, bitmap: WidgetMonthBitmap) {
        val manager = AppWidgetManager.getInstance(context)

        try {
            manager.updateAppWidget(widget.appWidgetId, this)
        } catch (e: Exception) {
            WidgetLogger.logUpdateFailureIfNeeded(
                context = context,
                tag = WIDGET_NAME,
                exception = e,
                imageSizeProvider = { FileUtils.getImageSize(file) },
                screenSizeProvider = { getWidgetSizeInfo() },
                trialCount = bitmap.inSampleSize,
            )

            throw WidgetUpdateFailedException()
        }
    }

    /** Progress logs are written only while a Timber tree is planted. */
    private fun isLoggable(): Boolean = Timber.treeCount > 0

    private fun getWidgetSizeInfo(): Pair<Int, Int> {
        val widgetSize = WidgetDrawUtils.getScreenSize(context)
        return widgetSize.x to widgetSize.y
    }

    /**
     * Clears month_layer first so repeated binds do not stack rows. It then adds weeksCount rows
     * of seven cells, and each cell gets its own request code and date.
     */
    open fun addMonthRows(appWidgetId: Int) {
        removeAllViews(R.id.month_layer)

        val weeksCount = Datetime.weekOfMonth(firstDayOfMonth, firstDayOfWeek, lunarEnabled)

        for (i in 0 until weeksCount) {
            val row = RemoteViews(context.packageName, R.layout.widget_month_row)

            for (j in 0 until DAYS_PER_WEEK) {
                val cell = createViewWithNewRemoteViews(R.layout.widget_month_cell)
                val cellPendingIntent = createDayIntent(appWidgetId, getCellId(i, j), getDateMillis(i, j))

                cell.setOnClickPendingIntentFor(R.id.widget_cell, cellPendingIntent)

                row.addView(R.id.widget_linear_row, cell.remoteViews)
            }

            addView(R.id.month_layer, row)
        }
    }

    /**
     * Counts days from the week start that contains the first of the month. For example, row 2,
     * column 3 is 2*7+3 = 17 days after that start.
     */
    private fun getDateMillis(inWeekOfMonth: Int, inDayOfWeek: Int): Long {
        val baseDate = Datetime.weekStartOf(firstDayOfMonth, firstDayOfWeek)

        return inWeekOfMonth
            .times(DAYS_PER_WEEK)
            .plus(inDayOfWeek)
            .let { baseDate.plusDays(it).epochMillis }
    }

    @DrawableRes
    fun getPreviousButtonResId(widget: Widget): Int {
        return widget.style.skin.preDrawResId
    }

    @DrawableRes
    fun getNextButtonResId(widget: Widget): Int {
        return widget.style.skin.nextDrawResId
    }

    /**
     * The intent factories are open so a subclass can change where the taps lead.
     */
    open fun createTodayIntent(appWidgetId: Int, time: Long): PendingIntent {
        return WidgetIntents.monthPendingIntent(context, REQUEST_DATE, appWidgetId, time)
    }

    open fun createNavigationIntent(appWidgetId: Int, epochMillis: Long, requestCode: Int): PendingIntent {
        return WidgetIntents.monthChangeBroadcast(context, requestCode, appWidgetId, epochMillis)
    }

    open fun createDayIntent(appWidgetId: Int, requestCode: Int, epochMillis: Long): PendingIntent {
        return WidgetIntents.dualSchedulePendingIntent(context, requestCode, appWidgetId, epochMillis)
    }

    open fun createWriteIntent(appWidgetId: Int, epochMillis: Long): PendingIntent {
        return WidgetIntents.writeSchedulePendingIntent(
            context,
            REQUEST_WRITE,
            widgetType,
            epochMillis,
            appWidgetId,
        )
    }

    /**
     * REQUEST_CELL_BASE + row*7 + column. For example, row 5, column 6 gives 700+35+6 = 741, still
     * below REQUEST_WRITE.
     */
    private fun getCellId(inWeekOfMonth: Int, inDayOfWeek: Int) =
        REQUEST_CELL_BASE
            .plus(inWeekOfMonth.times(DAYS_PER_WEEK))
            .plus(inDayOfWeek)

    companion object {
        private const val WIDGET_NAME = "MonthWidget"

        private const val DAYS_PER_WEEK = 7

        // Each action gets its own request code, so its PendingIntent does not replace the
        // PendingIntent of another action.
        private const val TODAY = 300
        private const val PREVIOUS = 400
        private const val NEXT = 500
        private const val REQUEST_DATE = 600

        private const val REQUEST_CELL_BASE = 700
        private const val REQUEST_WRITE = 800

        // Number of attempts setCalendarAsync makes, each with the next inSampleSize starting at
        // 1.
        const val retryLimit = 2
    }
}
