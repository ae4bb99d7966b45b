package com.nhn.android.calendar.ui.widget.imagecalendar

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget

/**
 * The image calendar widget as the configuration screen previews it: drawn in the theme picked
 * there (setWidgetTheme) rather than the saved one, with every tap target opening the app.
 */
class ImageCalendarPreviewRemoteViews(context: Context) : ImageCalendarRemoteViews(context) {

    private var previewTheme: WidgetTheme? = null

    fun setWidgetTheme(theme: WidgetTheme?) {
        previewTheme = theme
    }

    override suspend fun loadTheme(widget: Widget): WidgetTheme? {
        return previewTheme ?: super.loadTheme(widget)
    }

    /**
     * Widget id -10 has no saved widget, so the preview list stays empty.
     */
    override fun createListIntent(appWidgetId: Int): Intent {
        return ImageCalendarListWidgetService.createIntent(context, -10)
    }

    override fun createClickIntent(appWidgetId: Int): PendingIntent = openAppIntent

    override fun getTitleIntent(widgetId: Int): PendingIntent = openAppIntent

    override fun getClickIntent(appWidgetId: Int): PendingIntent = openAppIntent
}
