package com.nhn.android.calendar.ui.widget.todo

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViewsService

import com.nhn.android.calendar.ui.widget.preview.WidgetPreview

class TodoListWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TodoListRemoteViewsFactory(this, intent)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, appWidgetId: Int): Intent {
            return Intent(context, TodoListWidgetService::class.java).also {
                // The data URI ends with the widget id, for example "/7" for id 7. Intents for
                // different widgets then differ in filterEquals, which ignores extras, so each
                // widget gets its own factory.
                it.data = Uri.parse(it.toUri(Intent.URI_INTENT_SCHEME) + "/" + appWidgetId)
                it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
        }

        @JvmStatic
        fun createPreviewIntent(context: Context): Intent {
            return Intent(context, TodoListWidgetService::class.java).also {
                // -10: 미리보기 위젯 ID
                it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -10)
                // Puts the current time into the intent so each preview intent is distinct.
                it.putExtra("COUNT", WidgetPreview.getNowMillisInt())
                // Set after the extras, so the URI form includes them and the time-based COUNT
                // makes every preview intent's data unique.
                it.data = Uri.parse(it.toUri(Intent.URI_INTENT_SCHEME))
            }
        }
    }
}
