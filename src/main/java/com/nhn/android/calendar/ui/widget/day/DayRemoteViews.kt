package com.nhn.android.calendar.ui.widget.day

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.ui.widget.BaseListRemoteViews
import com.nhn.android.calendar.ui.widget.CalendarDayListWidgetProvider

/**
 * The day-list widget (LIST): today's date as title, the schedules of the next two weeks in a list
 * fed by DayListWidgetService, and a button that writes a new schedule.
 */
open class DayRemoteViews(
    context: Context,
) : BaseListRemoteViews(context, R.layout.widget_day_list) {

    override val widgetType: WidgetType get() = WidgetType.LIST

    override val providerClass: Class<*> get() = CalendarDayListWidgetProvider::class.java

    /**
     * Month and day without leading zeros, then the short weekday name.
     */
    override val titleText: String get() = LocalDateSupport.today().formatWithPattern("M.d E")

    override val loggedInMessageResId: Int get() = R.string.widget_schedule_empty_msg

    override fun getTextSize(style: WidgetStyle): Float = style.dayListFontSize.headerTextSize

    override fun createItemIntent(appWidgetId: Int): Intent = DayListWidgetService.createIntent(context, appWidgetId)

    override fun getClickIntent(widgetId: Int): PendingIntent {
        return WidgetIntents.scheduleWritePendingIntent(
            context = context,
            widgetType = WidgetType.LIST,
            widgetId = widgetId,
            eventCategory = NdsEvents.Category.HEADER,
            eventAction = NdsEvents.Action.ADD,
        )
    }
}
