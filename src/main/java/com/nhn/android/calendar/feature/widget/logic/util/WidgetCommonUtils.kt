/*
 * Shared helpers for widget code: a process-wide WidgetDAO created on first access, and queries to
 * AppWidgetManager for the ids placed for a given widget type, made with the application context.
 */
package com.nhn.android.calendar.feature.widget.logic.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.ui.widget.ext.providerClassOf

@StabilityInferred(parameters = 0)
object WidgetCommonUtils {
    @Volatile
    private var widgetDao: WidgetDAO? = null

    /**
     * The DAO is created once under the object's lock; later reads return the stored instance, and
     * the volatile field keeps the write visible across threads.
     */
    @JvmStatic
    val widgetDAO: WidgetDAO
        get() = synchronized(this) { widgetDao ?: DatabaseFactory.widgetDAO().also { widgetDao = it } }

    @JvmStatic
    fun getActiveAppWidgetIds(widgetType: WidgetType): IntArray {
        val context = CalendarApplication.context
        return AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, providerClassOf(widgetType)))
    }

    @JvmStatic
    fun getWidget(appWidgetId: Int): Widget? {
        return widgetDAO.findWidget(appWidgetId)
    }

    @JvmStatic
    fun isActive(widgetType: WidgetType): Boolean {
        // True when at least one widget of this type is placed, judged by its provider class.
        return getActiveAppWidgetIds(widgetType).isNotEmpty()
    }
}
