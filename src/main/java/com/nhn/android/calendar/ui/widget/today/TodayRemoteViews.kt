/*
 * Builds the today widget's remote views. Binding first sets the root layout's click pending
 * intent and then fills the year-month, day-of-month and weekday labels for the current date.
 * Label colors come from TodayBitmapCreator, with Saturday coloring controlled by the
 * blue-Saturday setting. The background and the click intent are open members, so subclasses can
 * swap in their own. The async bind simply runs the synchronous one.
 */
package com.nhn.android.calendar.ui.widget.today

import android.app.PendingIntent
import android.content.Context

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.extension.weekDayName
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.theme.toWidgetColor

import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope

internal open class TodayRemoteViews(
    context: Context,
) : PreviewRemoteViews(context, R.layout.widget_today_content) {

    val layout: SupportRemoteView = createView(R.id.layout)
    private val background: SupportRemoteView = createView(R.id.background)

    private val yearMonth: SupportRemoteView = createView(R.id.yearMonth)
    private val day: SupportRemoteView = createView(R.id.day)
    private val dayOfWeek: SupportRemoteView = createView(R.id.dayOfWeek)

    private fun bindDate(widget: Widget) {
        // Today's date is read once, so all three labels describe the same day even if midnight
        // passes during binding.
        val now = LocalDateSupport.today()
        val blueSaturday = Settings.getInstance().isBlueSaturday

        // Runs before the labels are set, so an override can draw the background without depending
        // on label state.
        bindBackground(widget)

        yearMonth.run {
            setText(yearMonthFormatter.format(now))
            setTextColor(TodayBitmapCreator.getTextColor(this.context, widget))
        }
        day.run {
            setText(now.dayOfMonth.toString())
            setTextColor(TodayBitmapCreator.getDayColor(this.context, widget, now, blueSaturday))
        }
        dayOfWeek.run {
            setText(now.weekDayName())
            setTextColor(
                TodayBitmapCreator.getDayOfWeekColor(
                    context = this.context,
                    widget = widget,
                    date = now,
                    blueSaturday = blueSaturday
                )
            )
        }
    }

    private fun bindClickIntent(widget: Widget) {
        layout.setOnClickPendingIntent(createPendingIntent(widget.appWidgetId))
    }

    /**
     * Subclasses override this to send clicks somewhere other than the today screen for this
     * widget id.
     */
    open fun createPendingIntent(appWidgetId: Int): PendingIntent {
        return WidgetIntents.todayPendingIntent(context, appWidgetId)
    }

    override val widgetType: WidgetType
        get() = WidgetType.TODAY

    override suspend fun bindWidget(widget: Widget) {
        bindClickIntent(widget)
        bindDate(widget)
    }

    /**
     * The scope is unused; binding finishes before this returns.
     */
    override suspend fun bindWidgetAsync(widget: Widget, scope: CoroutineScope) {
        bindWidget(widget)
    }

    /**
     * Default background uses the widget's style with the scheme's background color.
     */
    open fun bindBackground(widget: Widget) {
        SupportRemoteViewItemBinder.applyStyleBackground(
            remoteView = background,
            style = widget.style,
            color = widget.toWidgetColor(context).widgetBackground
        )
    }

    companion object {
        /**
         * Month has no leading zero and each field ends with a dot, so month 3 renders as "3.".
         */
        private val yearMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy. M.")
    }
}
