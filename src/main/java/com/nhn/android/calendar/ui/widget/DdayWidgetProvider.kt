/*
 * Turns widget callbacks and a fixed set of app broadcasts into background jobs for this widget
 * type. onUpdate and onReceive both go through scheduleUpdateAll, which schedules one
 * WidgetUpdateWorker job per id, while onDeleted passes the whole id array to WidgetDeleteWorker
 * in a single job.
 */
package com.nhn.android.calendar.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetDeleteWorker
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetUpdateWorker

class DdayWidgetProvider : BaseAppWidgetProvider() {

    override fun getWidgetType(): WidgetType = WidgetType.DDAY

    override fun getProviderClass(): Class<*> = DdayWidgetProvider::class.java

    private fun scheduleUpdateAll(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach { id ->
            scheduleUpdate(context, id)
        }
    }

    private fun scheduleUpdate(context: Context, appWidgetId: Int) {
        WidgetUpdateWorker.schedule(context, appWidgetId, widgetType)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // An empty id array schedules no delete job at all.
        if (appWidgetIds.isNotEmpty()) {
            WidgetDeleteWorker.schedule(context, appWidgetIds)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // A null action becomes an empty string, which matches no entry, so such an intent
        // schedules nothing.
        if (intentActions.contains(intent.action.orEmpty())) {
            val manager = AppWidgetManager.getInstance(context)
            // The ids come from the manager, not the intent. With widgets 5 and 7 placed, a
            // SYNC_END broadcast schedules two jobs; with none placed, the array is empty and
            // nothing is scheduled.
            val appWidgetIds: IntArray =
                manager.getAppWidgetIds(ComponentName(context, DdayWidgetProvider::class.java))
            scheduleUpdateAll(context, appWidgetIds)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        scheduleUpdateAll(context, appWidgetIds)
    }

    companion object {
        /**
         * WidgetBroadcastManagerImpl checks this list before sending an action to this provider.
         */
        @JvmField
        val intentActions =
            listOf(
                "com.nhn.android.calendar.intent.action.DATE_CHANGED",
                "com.nhn.android.calendar.intent.action.SYNC_END",
                "com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE",
                "com.nhn.android.calendar.intent.action.DDAY_CHANGED",
                "com.nhn.android.calendar.intent.action.LOGOUT",
                "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
            )
    }
}
