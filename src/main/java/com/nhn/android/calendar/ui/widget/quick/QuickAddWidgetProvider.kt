/*
 * Turns home-screen events for the quick-add widget into background work. System update callbacks
 * and three app broadcast actions both lead to scheduleWidgetUpdates, which schedules
 * WidgetUpdateWorker once per widget id with the QUICK_ADD type. When widgets are removed, a
 * single WidgetDeleteWorker job handles the whole batch of ids.
 */
package com.nhn.android.calendar.ui.widget.quick

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetDeleteWorker
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetUpdateWorker
import com.nhn.android.calendar.ui.widget.BaseAppWidgetProvider

class QuickAddWidgetProvider : BaseAppWidgetProvider() {
    override fun getWidgetType(): WidgetType = WidgetType.QUICK_ADD

    override fun getProviderClass(): Class<*> = QuickAddWidgetProvider::class.java

    /**
     * An empty id array schedules no delete job; super is not called here.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        if (appWidgetIds.isNotEmpty()) {
            WidgetDeleteWorker.schedule(context, appWidgetIds)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A null action is mapped to a non-null string so the membership test can run; it then
        // matches nothing, so such intents are handled only by super.
        if ((intent.action ?: "") in actions) {
            // A matching action refreshes every quick-add instance currently placed, not just one
            // id: three placed widgets give three update jobs.
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, QuickAddWidgetProvider::class.java))
                .let {
                    scheduleWidgetUpdates(context, it)
                }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        scheduleWidgetUpdates(context, appWidgetIds)
    }

    private fun scheduleWidgetUpdates(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach { scheduleWidgetUpdate(context, it) }
    }

    private fun scheduleWidgetUpdate(context: Context, appWidgetId: Int) {
        WidgetUpdateWorker.schedule(context, appWidgetId, getWidgetType())
    }

    companion object {
        @JvmField val actions = listOf(
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.LOGOUT",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET"
        )
    }
}
