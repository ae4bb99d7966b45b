package com.nhn.android.calendar.ui.widget.imagecalendar

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.feature.widget.logic.day.DayListItemLoader
import com.nhn.android.calendar.ui.widget.day.DayListItemUiModel
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Loads the image calendar widget's rows (today through two weeks ahead) in the widget's theme.
 * A row that starts a new date shows the date section; the last row of a date has a larger gap.
 */
internal class ImageCalendarListRemoteViewsFactory(
    val context: Context,
    intent: Intent,
) : RemoteViewsService.RemoteViewsFactory {
    private val appWidgetId = intent.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID,
    )

    private val widgetDao: WidgetDAO = DatabaseFactory.widgetDAO()
    private val itemLoader = DayListItemLoader(context, 0)

    private var items: List<DayListItemUiModel> = emptyList()
    private var theme: WidgetTheme? = null
    private var isCompact = false

    override fun onCreate() {}

    override fun onDataSetChanged() {
        // The rows are read as this app, not as the launcher that asked for them.
        val identity = Binder.clearCallingIdentity()
        try {
            val widget = widgetDao.findWidget(appWidgetId = appWidgetId)
            if (widget == null) {
                Timber.tag("ImageCalendarWidget").w("widget is null, appWidgetId: $appWidgetId")
                return
            }
            items = itemLoader.loadDayItems(widget)
            isCompact = widget.fontSize == 1
            theme = runBlocking { loadWidgetTheme(context, widget.themeUuid) }
        } finally {
            Binder.restoreCallingIdentity(identity)
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        val item = items.getOrNull(position)
            ?: return ImageCalendarListEmptyRemoteViews(context, theme, isCompact).also { it.bindEmptyState() }
        // The last row of a date gets the larger gap before the next date.
        val next = items.getOrNull(position + 1)
        return ImageCalendarListItemRemoteViews(context, theme, isCompact).apply {
            bindItem(item, isDateGroup = next == null || next.isDateVisible)
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 2

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
