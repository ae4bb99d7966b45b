package com.nhn.android.calendar.ui.widget.imagecalendar

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViewsService

/**
 * Feeds the schedule rows of the image calendar widget's list.
 */
class ImageCalendarListWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ImageCalendarListRemoteViewsFactory(this, intent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, appWidgetId: Int): Intent {
            return Intent(context, ImageCalendarListWidgetService::class.java).also {
                // The id in the data URI keeps one factory per widget.
                it.data = Uri.parse(it.toUri(Intent.URI_INTENT_SCHEME) + "/" + appWidgetId)
                it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
        }
    }
}
