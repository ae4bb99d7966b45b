package com.nhn.android.calendar.ui.widget.day

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViewsService
import com.nhn.android.calendar.ui.widget.preview.WidgetPreview

/**
 * Feeds the rows of the day-list widget.
 */
class DayListWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return DayListRemoteViewsFactory(this, intent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, appWidgetId: Int): Intent {
            return Intent(context, DayListWidgetService::class.java).also {
                // The id in the data URI keeps one factory per widget.
                it.data = Uri.parse(it.toUri(Intent.URI_INTENT_SCHEME) + "/" + appWidgetId)
                it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
        }

        /**
         * Widget id -10 has no saved widget, so the preview list stays empty; the timestamp gives
         * each preview a fresh factory.
         */
        @JvmStatic
        fun createPreviewIntent(context: Context): Intent {
            return Intent(context, DayListWidgetService::class.java).also {
                it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -10)
                it.putExtra("COUNT", WidgetPreview.getNowMillisInt())
                it.data = Uri.parse(it.toUri(Intent.URI_INTENT_SCHEME))
            }
        }
    }
}
