/*
 * Asks a widget provider to redraw by broadcasting the standard APPWIDGET_UPDATE intent to its
 * provider class. Callers may name specific widget ids. Otherwise every id currently bound to that
 * provider is looked up first.
 */
package com.nhn.android.calendar.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.nhn.android.calendar.app.getContext
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.ui.widget.ext.providerClassOf

object AppWidgetUiUpdater {

    @JvmStatic
    fun updateTodoWidget() {
        update(WidgetType.TODO)
    }

    @JvmStatic
    fun update(
        widgetType: WidgetType,
        appWidgetIds: IntArray? = null
    ) {
        // Without an application context, nothing is sent and no error is raised.
        val context = getContext() ?: return

        val widgetClass = widgetType.providerClassOf()
        // A null argument means "all widgets of this type". An empty array from either source is
        // still broadcast.
        val ids = appWidgetIds ?: AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, widgetClass))
        Intent(context, widgetClass).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            addCategory("com.nhn.android.calendar.NAVER")
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(this)
        }
    }
}
