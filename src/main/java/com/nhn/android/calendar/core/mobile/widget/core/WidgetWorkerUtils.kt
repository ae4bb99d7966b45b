/*
 * Holds the shared key names and the -1 "invalid" values used by the widget workers, and builds
 * the text label for each kind of worker. Each formatter fills a fixed pattern with String.format
 * under Locale.ENGLISH, so the digits stay ASCII whatever the device locale is.
 */
package com.nhn.android.calendar.core.mobile.widget.core

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import java.util.Locale

object WidgetWorkerUtils {
    const val widgetTypeKey = "widgetType"
    const val checkedKey = "checked"
    const val todoIdKey = "todoId"
    const val habitIdKey = "habitId"
    const val scheduleTypeKey = "scheduleType"
    const val appWidgetIdKey = "appWidgetId"
    const val appWidgetIdsKey = "appWidgetIds"
    const val exceptionDateKey = "exceptionDate"

    /**
     * Both -1 constants act as "no value" markers for missing ints and longs.
     */
    const val invalidInt = -1
    const val invalidLong = -1L

    private const val widgetUpdateFormat = "widgetUpdateWorker - widgetType:%s, appWidgetId:%d"
    private const val widgetOptionChangeFormat = "widgetOptionChangeWorker - widgetType:%s, appWidgetId:%d"
    private const val widgetToggleCompleteFormat = "widgetToggleCompleteWorker - todoId:%d"
    private const val widgetUpdateImportantFormat = "widgetUpdateImportantWorker - todoId:%d"

    /**
     * The enum's name is used, not its ordinal: for widget type X and id 5 this gives
     * "widgetUpdateWorker - widgetType:X, appWidgetId:5".
     */
    fun formatUpdateWorker(
        widgetType: WidgetType,
        appWidgetId: Int,
    ) = String.format(
        Locale.ENGLISH,
        widgetUpdateFormat,
        widgetType.name,
        appWidgetId,
    )

    fun formatOptionChangeWorker(
        widgetType: WidgetType,
        appWidgetId: Int,
    ) = String.format(Locale.ENGLISH, widgetOptionChangeFormat, widgetType.name, appWidgetId)

    fun formatToggleCompleteWorker(todoId: Long) = String.format(Locale.ENGLISH, widgetToggleCompleteFormat, todoId)

    fun formatUpdateImportantWorker(todoId: Long) = String.format(Locale.ENGLISH, widgetUpdateImportantFormat, todoId)
}
