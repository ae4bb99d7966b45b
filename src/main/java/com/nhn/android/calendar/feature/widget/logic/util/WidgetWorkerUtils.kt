/*
 * Holds string constants for widget worker data, -1 values for absent ids, and builders of worker
 * log lines. Each builder formats with Locale.ENGLISH, so numbers print the same whatever the
 * device locale is.
 */
package com.nhn.android.calendar.feature.widget.logic.util

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import java.util.Locale

internal object WidgetWorkerUtils {
    const val WIDGET_TYPE_KEY = "widgetType"
    const val APP_WIDGET_ID_KEY = "appWidgetId"
    const val APP_WIDGET_IDS_KEY = "appWidgetIds"
    const val TODO_ID_KEY = "todoId"
    const val HABIT_ID_KEY = "habitId"
    const val SCHEDULE_TYPE_KEY = "scheduleType"
    const val EXCEPTION_DATE_KEY = "exceptionDate"
    const val CHECKED_KEY = "checked"

    /**
     * Long and Int forms of the same -1 value, for ids of either type.
     */
    const val NO_ID_LONG = -1L
    const val NO_ID_INT = -1

    private const val UPDATE_WORKER_LOG_FORMAT = "widgetUpdateWorker - widgetType:%s, appWidgetId:%d"
    private const val OPTION_CHANGE_WORKER_LOG_FORMAT = "widgetOptionChangeWorker - widgetType:%s, appWidgetId:%d"
    private const val TOGGLE_COMPLETE_WORKER_LOG_FORMAT = "widgetToggleCompleteWorker - todoId:%d"
    private const val UPDATE_IMPORTANT_WORKER_LOG_FORMAT = "widgetUpdateImportantWorker - todoId:%d"

    /**
     * DDAY and 12 give "widgetUpdateWorker - widgetType:DDAY, appWidgetId:12"; the type is printed
     * by its enum name.
     */
    fun getUpdateWorkerLog(
        widgetType: WidgetType,
        appWidgetId: Int,
    ) = String.format(
        Locale.ENGLISH,
        UPDATE_WORKER_LOG_FORMAT,
        widgetType.name,
        appWidgetId,
    )

    fun getOptionChangeWorkerLog(
        widgetType: WidgetType,
        appWidgetId: Int,
    ) = String.format(
        Locale.ENGLISH,
        OPTION_CHANGE_WORKER_LOG_FORMAT,
        widgetType.name,
        appWidgetId,
    )

    fun getToggleCompleteWorkerLog(todoId: Long) =
        String.format(
            Locale.ENGLISH,
            TOGGLE_COMPLETE_WORKER_LOG_FORMAT,
            todoId,
        )

    fun getUpdateImportantWorkerLog(todoId: Long) =
        String.format(
            Locale.ENGLISH,
            UPDATE_IMPORTANT_WORKER_LOG_FORMAT,
            todoId,
        )
}
