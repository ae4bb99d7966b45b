/*
 * Helpers that bind Widget data into PreviewRemoteViews and push the result to AppWidgetManager.
 * updateAppWidget binds inside a coroutineScope, so work launched by bindWidgetAsync belongs to
 * that call, and the call does not return until that work completes. Each function treats a null
 * widget as "nothing to bind".
 */
package com.nhn.android.calendar.ui.widget.support

import android.appwidget.AppWidgetManager
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.ui.widget.BaseListRemoteViews
import com.nhn.android.calendar.ui.widget.day.DayRemoteViews
import com.nhn.android.calendar.ui.widget.imagecalendar.ImageCalendarRemoteViews
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.todo.TodoRemoteViews
import kotlinx.coroutines.coroutineScope

object SupportAppWidgetManager {
    @JvmStatic
    suspend fun updateAppWidget(
        appWidgetId: Int,
        widget: Widget?,
        views: PreviewRemoteViews,
        manager: AppWidgetManager
    ) = coroutineScope {
        // A null widget skips binding, but the views are still pushed to the manager below.
        widget?.let { views.bindWidgetAsync(it, this) }
        if (views.isCalendarRemoteViews()) {
            // Notify the list data change before updating the whole widget.
            manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)
        }
        manager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Binds only the background: list-based views apply it, image calendar views bind it, and any
     * other view type is left unchanged.
     */
    suspend fun bindWidgetData(widget: Widget?, views: PreviewRemoteViews) {
        widget ?: return
        when (views) {
            is BaseListRemoteViews -> views.applyBackground(widget)
            is ImageCalendarRemoteViews -> views.bindBackground(widget)
        }
    }

    /**
     * Full synchronous-style bind, marked for a worker thread because bindWidget may do slow
     * loading.
     */
    @WorkerThread
    suspend fun loadWidgetData(widget: Widget?, views: PreviewRemoteViews) {
        widget?.let { views.bindWidget(it) }
    }

    private fun PreviewRemoteViews.isCalendarRemoteViews(): Boolean =
        this is DayRemoteViews || this is TodoRemoteViews || this is ImageCalendarRemoteViews
}
