/*
 * Supplies the day-list widget's rows to the launcher's list view. onDataSetChanged finds the
 * saved widget by the id taken from the intent and loads its rows into items. getCount and
 * getViewAt then read that list, building a fresh DayListItemRemoteViews per position. When no
 * widget is found, items keeps its previous contents, which start out empty.
 */
package com.nhn.android.calendar.ui.widget.day

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.feature.widget.logic.day.DayListItemLoader
import timber.log.Timber

/**
 * Loads the day-list widget's rows, today through two weeks ahead.
 */
internal class DayListRemoteViewsFactory(
    val context: Context,
    intent: Intent,
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Falls back to INVALID_APPWIDGET_ID when the intent carries no id extra.
     */
    private val appWidgetId = intent.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID,
    )

    private val widgetDao: WidgetDAO = DatabaseFactory.widgetDAO()
    private val itemLoader = DayListItemLoader(context, 0)

    private var items: List<DayListItemUiModel> = emptyList()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        // The rows are read as this app, not as the launcher that asked for them.
        val identity = Binder.clearCallingIdentity()
        try {
            val widget = widgetDao.findWidget(appWidgetId = appWidgetId)
            if (widget == null) {
                Timber.tag("DayListWidget").w("widget is null, appWidgetId: $appWidgetId")
                // Returning here leaves items unchanged, and the finally block still restores the
                // caller identity.
                return
            }
            items = itemLoader.loadDayItems(widget)
        } finally {
            Binder.restoreCallingIdentity(identity)
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        val view = DayListItemRemoteViews(context)
        // A position beyond the list yields an empty, unbound row rather than throwing.
        items.getOrNull(position)?.let(view::bindItem)
        return view
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are positions and hasStableIds is false, so the list cannot match rows across reloads by
     * id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
