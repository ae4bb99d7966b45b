package com.nhn.android.calendar.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetDeleteWorker
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetHabitToggleWorker
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetToggleCompleteWorker
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetUpdateImportantWorker
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetUpdateWorker
import com.nhn.android.calendar.legacy.datetime.Datetime

abstract class BaseListWidgetProvider : BaseAppWidgetProvider() {

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // An empty id array schedules no delete work.
        if (appWidgetIds.isNotEmpty()) {
            WidgetDeleteWorker.schedule(
                context,
                appWidgetIds
            )
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Standard widget actions reach the superclass before the custom branches below are
        // checked.
        super.onReceive(context, intent)

        // A null action becomes "", which matches no branch, so only the superclass handling
        // applies.
        val action = intent.action ?: ""

        // The first matching branch wins. The four click checks cannot overlap because each
        // requires a different listClickEvent value.
        when {
            isRefreshAction(action) -> {
                updateAllWidgets(context)
            }

            isOpenAppClick(action, intent) -> {
                openCalendar(context, intent)
            }

            isTodoCompleteClick(action, intent) -> {
                toggleTodoComplete(context, intent)
            }

            isTodoImportantClick(action, intent) -> {
                updateTodoImportant(context, intent)
            }

            isHabitToggleClick(action, intent) -> {
                toggleHabit(
                    context,
                    intent
                )
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updateWidgets(context, appWidgetIds)
    }

    private fun isRefreshAction(action: String): Boolean {
        return action in refreshActions
    }

    private fun isOpenAppClick(action: String, intent: Intent): Boolean {
        // A missing listClickEvent defaults to 0, so a list click without that extra opens the
        // calendar.
        val listClickEvent = intent.getIntExtra("listClickEvent", 0)
        return action == "android.appwidget.action.LIST_CLICK" &&
            listClickEvent == 0
    }

    private fun isTodoCompleteClick(action: String, intent: Intent): Boolean {
        val listClickEvent = intent.getIntExtra("listClickEvent", 0)
        return action == "android.appwidget.action.LIST_CLICK" &&
            listClickEvent == 1
    }

    private fun isTodoImportantClick(action: String, intent: Intent): Boolean {
        val listClickEvent = intent.getIntExtra("listClickEvent", 0)
        return action == "android.appwidget.action.LIST_CLICK" &&
            listClickEvent == 2
    }

    private fun isHabitToggleClick(action: String, intent: Intent): Boolean {
        val listClickEvent = intent.getIntExtra("listClickEvent", 0)
        return action == "android.appwidget.action.LIST_CLICK" &&
            listClickEvent == 3
    }

    private fun openCalendar(context: Context, intent: Intent) {
        // The incoming intent is reused with all its extras, only retargeted to the activity.
        // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK replaces
        // any existing task.
        intent.setClass(context, CalendarDelegatorActivity::class.java)

        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(intent)
    }

    private fun toggleTodoComplete(context: Context, intent: Intent) {
        // Missing extras are passed on as -1, with no validation here.
        val todoId = intent.getLongExtra("todoId", -1L)
        val widgetType = intent.getIntExtra("widgetType", -1)
        WidgetToggleCompleteWorker.schedule(context, todoId, widgetType)
    }

    private fun toggleHabit(context: Context, intent: Intent) {
        val habitId = intent.getLongExtra("habitId", -1L)
        val widgetType = intent.getIntExtra("widgetType", -1)
        val checked = intent.getBooleanExtra("checked", false)
        // Without an exceptionDate extra, the current datetime string is used instead.
        val exceptionDate = intent.getStringExtra("exceptionDate") ?: Datetime.now().toString()
        val scheduleType = intent.getIntExtra("scheduleType", -1)
        WidgetHabitToggleWorker.schedule(
            context,
            habitId,
            checked,
            widgetType,
            exceptionDate,
            scheduleType
        )
    }

    private fun updateTodoImportant(context: Context, intent: Intent) {
        val todoId = intent.getLongExtra("todoId", -1L)
        WidgetUpdateImportantWorker.schedule(context, todoId)
    }

    /**
     * A refresh covers every widget currently bound to this provider's component, not just the
     * widget that sent the broadcast.
     */
    private fun updateAllWidgets(context: Context) {
        val appWdigetIds = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(
                ComponentName(context, getProviderClass())
            )
        updateWidgets(context, appWdigetIds)
    }

    /**
     * One update worker is scheduled per id. An empty array schedules nothing.
     */
    private fun updateWidgets(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetId)
        }
    }

    private fun updateWidget(context: Context, appWidgetId: Int) {
        WidgetUpdateWorker.schedule(
            context,
            appWidgetId,
            getWidgetType()
        )
    }

    companion object {
        @JvmField
        val refreshActions = listOf(
            "com.nhn.android.calendar.intent.action.CHANGE_CONFIG",
            "com.nhn.android.calendar.intent.action.DATE_CHANGED",
            "com.nhn.android.calendar.intent.action.SYNC_END",
            "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
            "com.nhn.android.calendar.intent.action.LOGOUT"
        )
    }
}
