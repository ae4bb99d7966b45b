/*
 * Builds the views for a timetable home-screen widget. It looks up the widget's calendar, sets
 * click intents and text styles for the header, buttons, empty message and frame, and then draws
 * the timetable image. Whether a calendar was found and the user is logged in decides two things:
 * which set of click targets is used, and whether the frame gets a plain background or a rendered
 * timetable. The synchronous path puts a bitmap straight into the frame. The async path saves the
 * image to a file, points the frame at its URI and pushes the views to AppWidgetManager itself,
 * retrying when that push fails.
 */
package com.nhn.android.calendar.ui.widget.timetable

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetLogger
import com.nhn.android.calendar.feature.widget.logic.WidgetDrawUtils
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.ui.widget.scheduleNameTextColor
import com.nhn.android.calendar.ui.widget.WidgetFileLoadFailedException
import com.nhn.android.calendar.ui.widget.WidgetUpdateFailedException
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.util.WidgetImageFileProvider
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

open class TimetableRemoteViews(
    context: Context,
) : PreviewRemoteViews(context, R.layout.widget_timetable) {

    private val headerTitleLayer: SupportRemoteView = createView(R.id.header_title_layer)
    private val widgetName: SupportRemoteView = createView(R.id.widget_name)
    private val titleView: SupportRemoteView = createView(R.id.title)
    /**
     * These two handles are public, unlike the others, so code outside the class can reach these
     * buttons.
     */
    val settingButton: SupportRemoteView = createView(R.id.setting_btn)
    val addButton: SupportRemoteView = createView(R.id.add_btn)
    private val timetableFrame: SupportRemoteView = createView(R.id.timetable_frame)
    private val emptyView: SupportRemoteView = createView(R.id.empty_view)

    /**
     * Created on the first bind by either path and reused for every later bind on this instance.
     */
    private val loginCalendarDaoLazy: Lazy<LoginCalendarDAO> = lazy { createLoginCalendarDao() }

    /**
     * Sets click targets, header text and style, button icons and the empty message. The frame's
     * image is left to the callers, which choose it with the same calendar check.
     */
    private fun bindWidget(
        model: Widget,
        calendar: Calendar?,
    ) {
        bindByLoginState(model, calendar)
        bindWidgetNameStyle(model)
        bindHeaderTitle(model, calendar)
        bindButtonStyle(model)
        bindEmptyView(model, calendar)
    }

    /**
     * When the calendar is missing or the user is logged out, bindContentViews sets the targets.
     * Only with both a calendar and a login does bindLoggedOutViews set them.
     */
    private fun bindByLoginState(
        model: Widget,
        calendar: Calendar?,
    ) {
        if (isCalendarUnavailable(calendar)) {
            bindContentViews(model)
        } else {
            bindLoggedOutViews(model)
        }
    }

    private fun bindContentViews(model: Widget) {
        // Login is checked again here. With no calendar but a login, every button except add opens
        // the configure screen. When logged out, both buttons open the app and the empty view and
        // frame open the subject view.
        if (isLoggedIn()) {
            addButton.setOnClickPendingIntent(createTimetablePendingIntent(model.calendarId, model.appWidgetId))
            settingButton.setOnClickPendingIntent(getConfigureIntent(model.appWidgetId))
            emptyView.setOnClickPendingIntent(getConfigureIntent(model.appWidgetId))
            timetableFrame.setOnClickPendingIntent(getConfigureIntent(model.appWidgetId))
        } else {
            addButton.setOnClickPendingIntent(openAppIntent)
            settingButton.setOnClickPendingIntent(openAppIntent)
            emptyView.setOnClickPendingIntent(timetableAppPendingIntent(model.calendarId, model.appWidgetId))
            timetableFrame.setOnClickPendingIntent(timetableAppPendingIntent(model.calendarId, model.appWidgetId))
        }
        // In this branch the header always gets the title intent, whichever login branch ran.
        headerTitleLayer.setOnClickPendingIntent(getTitleIntent(model.appWidgetId))
    }

    private fun bindWidgetNameStyle(model: Widget) {
        widgetName.setTextColor(
            ThemeResourceUtils.getColor(
                context,
                model.style.skin.scheduleNameTextColorResId,
            ),
        )
        widgetName.setTextSize(model.style.timetableFontSize.headerTextSize)
    }

    private fun bindHeaderTitle(
        widget: Widget,
        calendar: Calendar?,
    ) {
        // Null text is passed when no calendar was found.
        titleView.setText(calendar?.name)
        titleView.setTextColor(
            ThemeResourceUtils.getColor(
                context,
                widget.style.skin.scheduleNameTextColorResId,
            ),
        )
        titleView.setTextSize(widget.style.timetableFontSize.headerTextSize)
    }

    private fun bindButtonStyle(model: Widget) {
        val widgetStyle = model.style
        SupportRemoteViewItemBinder.bindSettingIcon(settingButton, widgetStyle)
        SupportRemoteViewItemBinder.bindWriteIcon(addButton, widgetStyle)
    }

    private fun bindEmptyView(
        widget: Widget,
        calendar: Calendar?,
    ) {
        // Visible exactly when the frame gets no timetable image, because both use
        // isCalendarUnavailable.
        emptyView.setVisible(isCalendarUnavailable(calendar))
        // A logged-in user with no calendar sees the empty-timetable message; a logged-out user
        // sees the login-failed message.
        emptyView.setTextResource(getEmptyMessageResId())
        emptyView.setTextColor(widget.style.skin.scheduleNameTextColor)
    }

    /**
     * Reached only with a calendar and a login. The header opens the edit intent (isEdit = true)
     * rather than the title intent.
     */
    private fun bindLoggedOutViews(model: Widget) {
        addButton.setOnClickPendingIntent(createTimetablePendingIntent(model.calendarId, model.appWidgetId))
        settingButton.setOnClickPendingIntent(getConfigureIntent(model.appWidgetId))
        emptyView.setOnClickPendingIntent(timetableAppPendingIntent(model.calendarId, model.appWidgetId))
        timetableFrame.setOnClickPendingIntent(timetableAppPendingIntent(model.calendarId, model.appWidgetId))
        headerTitleLayer.setOnClickPendingIntent(
            timetableAppPendingIntent(
                calendarId = model.calendarId,
                appWidgetId = model.appWidgetId,
                isEdit = true,
            ),
        )
    }

    /**
     * Only the background is applied; no timetable is drawn in this case.
     */
    private fun bindTimetableItems(model: Widget) {
        SupportRemoteViewItemBinder.applyWidgetBackground(timetableFrame, model)
    }

    private fun createViewPendingIntent(
        calendarId: String,
        appWidgetId: Int,
    ): PendingIntent = WidgetIntents.selectSubjectPendingIntent(context, calendarId, appWidgetId)

    private fun createEditPendingIntent(
        calendarId: String,
        appWidgetId: Int,
    ): PendingIntent = WidgetIntents.titlePendingIntent(context, calendarId, appWidgetId)

    private fun isLoggedIn(): Boolean = LoginSupport.isLoggedIn()

    /**
     * Returns true for a null calendar or a logged-out user. Only the false case draws a
     * timetable, which is why callers can use calendar!! in that branch.
     */
    private fun isCalendarUnavailable(calendar: Calendar?): Boolean = calendar == null || !LoginSupport.isLoggedIn()

    private fun getEmptyMessageResId(): Int =
        if (LoginSupport.isLoggedIn()) {
            R.string.time_table_empty_widget_msg
        } else {
            R.string.widget_login_failed_message
        }

    /**
     * Overridable. isEdit chooses titlePendingIntent over selectSubjectPendingIntent, and only
     * bindLoggedOutViews passes true.
     */
    open fun timetableAppPendingIntent(
        calendarId: String,
        appWidgetId: Int,
        isEdit: Boolean = false,
    ): PendingIntent =
        if (isEdit) {
            createEditPendingIntent(calendarId, appWidgetId)
        } else {
            createViewPendingIntent(calendarId, appWidgetId)
        }

    /**
     * Overridable. It becomes the add button's target whenever the user is logged in.
     */
    open fun createTimetablePendingIntent(
        calendarId: String,
        appWidgetId: Int,
    ): PendingIntent = WidgetIntents.addSubjectPendingIntent(context, calendarId, appWidgetId)

    override val widgetType: WidgetType get() = WidgetType.TIME_TABLE

    override suspend fun bindWidget(widget: Widget) {
        // calendarId is a String; toLong() throws NumberFormatException for a non-numeric id
        // before anything is bound.
        val calendar = loginCalendarDaoLazy.value.getCalendar(widget.calendarId.toLong())
        bindWidget(widget, calendar)
        // Repeats the check made inside bindWidget, so the image matches the click targets and the
        // empty message.
        if (isCalendarUnavailable(calendar)) {
            bindTimetableItems(widget)
        } else {
            setTimetableBitmap(timetableFrame, calendar!!, widget)
        }
    }

    /**
     * Returns as soon as binding is done and the image work has been launched in scope. The
     * returned Job is not kept.
     */
    override suspend fun bindWidgetAsync(
        widget: Widget,
        scope: CoroutineScope,
    ) {
        val calendar = loginCalendarDaoLazy.value.getCalendar(widget.calendarId.toLong())
        bindWidget(widget, calendar)
        if (isCalendarUnavailable(calendar)) {
            bindTimetableItems(widget)
        } else {
            setTimetableBitmapAsync(widget, calendar, scope)
        }
    }

    private suspend fun setTimetableBitmap(
        timetableView: SupportRemoteView,
        calendar: Calendar,
        widget: Widget,
    ) {
        // Clears any earlier image first. If createBitmap returns null, the frame stays cleared
        // and show() is not called.
        timetableView.setImageResource(0)
        val bitmapModel = TimetableBitmap(
            remoteView = timetableView,
            calendar = calendar,
            widget = widget,
            targetArea = getWidgetSize(widget),
        )
        WidgetTimetableFileCreator.createBitmap(context, bitmapModel)?.let { bitmap ->
            timetableView.show()
            timetableView.setImageBitmap(bitmap)
        }
    }

    private suspend fun setTimetableWithFile(
        timetableView: SupportRemoteView,
        widget: Widget,
        bitmapModel: TimetableBitmap,
    ) {
        // A null file becomes WidgetFileLoadFailedException, which the async loop logs at debug
        // level and does not retry.
        timetableView.setImageResource(0)
        val file = WidgetTimetableFileCreator.createFile(context, bitmapModel) ?: throw WidgetFileLoadFailedException()
        // A null URI throws NullPointerException, which the async loop reports through
        // logProcessingFailure instead of retrying.
        val imageUri = WidgetImageFileProvider.getUriForFile(context, file)!!
        timetableView.setImageUri(imageUri)
        // The push happens inside the coroutine because bindWidgetAsync may already have returned
        // when the file exists.
        updateWidgetWithFile(widget, file, bitmapModel)
    }

    /**
     * sampleSize carries the attempt number from the retry loop into inSampleSize.
     */
    private fun createTimetableBitmapModel(
        calendar: Calendar,
        widget: Widget,
        sampleSize: Int = 1,
    ): TimetableBitmap {
        return TimetableBitmap(
            remoteView = timetableFrame,
            calendar = calendar,
            widget = widget,
            inSampleSize = sampleSize,
            targetArea = getWidgetSize(widget),
        )
    }

    private fun setTimetableBitmapAsync(
        widget: Widget,
        calendar: Calendar?,
        scope: CoroutineScope,
    ): Job {
        return scope.launch {
            // Attempt numbers double as inSampleSize. A first WidgetUpdateFailedException raises
            // the count from 1 to 2; a second raises it to 3, which ends the loop.
            var retryCount = 1
            // A failed widget update is retried once with a larger sample size.
            while (retryCount < 3) {
                val bitmapModel = createTimetableBitmapModel(calendar!!, widget, retryCount)
                try {
                    setTimetableWithFile(timetableFrame, widget, bitmapModel)
                    return@launch
                } catch (e: Exception) {
                    // Only update failures loop. Cancellation and a missing file end with a debug
                    // log, and every other Exception is reported as a processing failure.
                    when (e) {
                        is WidgetUpdateFailedException -> retryCount++
                        is CancellationException, is WidgetFileLoadFailedException -> {
                            Timber.d(e)
                            return@launch
                        }
                        else -> {
                            WidgetLogger.logProcessingFailure(e, "TimetableWidget")
                            return@launch
                        }
                    }
                }
            }
        }
    }

    private fun updateWidgetWithFile(
        widget: Widget,
        file: File,
        bitmap: TimetableBitmap,
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        try {
            // Sends all of these views, including the header and button bindings, not only the new
            // image URI.
            appWidgetManager.updateAppWidget(widget.appWidgetId, this)
        } catch (e: Exception) {
            // Sizes are passed as lambdas so the logger can read them lazily. trialCount reports
            // this attempt's sample size, 1 or 2.
            WidgetLogger.logUpdateFailureIfNeeded(
                context,
                "TimetableWidget",
                e,
                imageSizeProvider = { getFileInfo(file) },
                screenSizeProvider = { getDisplaySize() },
                trialCount = bitmap.inSampleSize,
            )
            // Rethrown as the one exception type the async loop retries.
            throw WidgetUpdateFailedException()
        }
    }

    private fun getFileInfo(file: File) = FileUtils.getImageSize(file)

    /**
     * Turns the screen-size point into a width and height pair for the logger.
     */
    private fun getDisplaySize(): Pair<Int, Int> {
        val screenSize = WidgetDrawUtils.getScreenSize(context)
        return Pair(screenSize.x, screenSize.y)
    }

    private fun createLoginCalendarDao(): LoginCalendarDAO = LoginCalendarDAO()
}
