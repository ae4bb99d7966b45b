package com.nhn.android.calendar.ui.widget.day

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * The day-list widget as the configuration screen previews it; every tap target opens the app.
 */
class DayPreviewRemoteViews(context: Context) : DayRemoteViews(context) {

    override fun createItemIntent(appWidgetId: Int): Intent = DayListWidgetService.createPreviewIntent(context)

    override fun getConfigureIntent(widgetId: Int): PendingIntent = openAppIntent

    override fun getTitleIntent(widgetId: Int): PendingIntent = openAppIntent

    override fun getClickIntent(widgetId: Int): PendingIntent = openAppIntent
}
