/*
 * Reads and writes per-widget settings rows in the widget table, keyed by app widget id. Lookups
 * go through findWidget, which runs one query by id and, for image calendar widgets, swaps in the
 * theme uuid kept by WidgetThemeSelectionDAO. The single-field getters, hasWidget, and so
 * saveWidget and updateWidgetLayout all build on it, each paying for a fresh query. Bulk methods
 * rewrite the calendar or schedule column of every row holding a given id.
 */
package com.nhn.android.calendar.core.mobile.database.widget.dao

import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.graphics.Point

import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkinInfo
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.model.calendar.CalendarType

class WidgetDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "widget"

    /**
     * Gives null when the cursor is null or has no row for the id, and only the first row is read.
     * For IMAGE_CALENDAR widgets the stored imageFileName is replaced by the selection table's
     * uuid, which is "" when no selection row exists.
     */
    fun findWidget(appWidgetId: Int): Widget? =
        queryWidgetCursor(appWidgetId)?.use { cursor ->
            cursor.takeIf { it.moveToFirst() }?.let { Widget.converter.convert(it) }
        }?.let { widget ->
            // Image calendar widgets take their theme uuid from the theme selection table
            if (widget.widgetType == WidgetType.IMAGE_CALENDAR) {
                widget.copy(
                    imageFileName = DatabaseFactory.widgetThemeSelectionDAO().getThemeUuid(appWidgetId),
                )
            } else {
                widget
            }
        }

    /**
     * Takes the matching row with the lowest widgetId: if ids 12 and 5 share the type, 5 wins.
     * With no match it returns a new Widget with appWidgetId -1 instead of null. The image
     * calendar uuid swap in findWidget is not applied here.
     */
    fun findWidgetByType(widgetType: WidgetType): Widget = query(
        columns = null,
        selection = "${WidgetSchema.Column.WIDGET_TYPE.columnName} = ?",
        selectionArgs = arrayOf(widgetType.type.toString()),
        orderBy = "widgetId ASC",
    )?.use { cursor ->
        cursor.takeIf { it.moveToFirst() }?.let { Widget.converter.convert(it) }
    } ?: Widget.create(
        appWidgetId = -1,
        widgetType = widgetType
    )

    /**
     * Ids at or below AppWidgetManager.INVALID_APPWIDGET_ID (0), such as -1, are left out. The
     * cursor starts before the first row, so moveToNext alone visits every row.
     */
    fun getWidgetIds(): List<Int> = rawQuery(
        sql = "SELECT ${WidgetSchema.Column.WIDGET_ID.columnName} FROM ${getTableName()} WHERE ${WidgetSchema.Column.WIDGET_ID.columnName} > ${AppWidgetManager.INVALID_APPWIDGET_ID}",
        selectionArgs = null,
    ).use { cursor ->
        buildList {
            while (cursor.moveToNext()) add(cursor.readIntByColumn(WidgetSchema.Column.WIDGET_ID.columnName))
        }
    }

    /**
     * Each getter below runs findWidget again and returns its fallback (-1, "-1", "", 0 or false)
     * when no row exists.
     */
    fun getCalendarType(appWidgetId: Int): CalendarType? {
        return findWidget(appWidgetId)?.calendarType
    }

    fun getScheduleId(appWidgetId: Int): Long {
        return findWidget(appWidgetId)?.scheduleId ?: -1
    }

    /**
     * Returns the themeUuid field, whereas getThemeUuid returns imageFileName, which findWidget
     * fills from the selection table for image calendar widgets.
     */
    fun getThemeId(appWidgetId: Int): String {
        return findWidget(appWidgetId)?.themeUuid ?: "-1"
    }

    fun getThemeUuid(appWidgetId: Int): String {
        return findWidget(appWidgetId)?.imageFileName ?: ""
    }

    fun getLayoutWidth(appWidgetId: Int): Int {
        return findWidget(appWidgetId)?.layoutWidth ?: 0
    }

    fun getLayoutHeight(appWidgetId: Int): Int {
        return findWidget(appWidgetId)?.layoutHeight ?: 0
    }

    fun isDdayMode(appWidgetId: Int): Boolean {
        return findWidget(appWidgetId)?.ddayMode ?: false
    }

    fun getSkinInfo(appWidgetId: Int): WidgetSkinInfo =
        findWidget(appWidgetId)
            ?.let { WidgetSkinInfo(it.skinId, it.skinAlpha, appWidgetId) }
            ?: createDefaultSkinInfo(appWidgetId)

    /**
     * hasWidget does a full findWidget read, then a separate update or insert follows, matched on
     * appWidgetId.
     */
    fun saveWidget(widget: Widget) {
        if (hasWidget(widget.appWidgetId)) {
            updateWidget(widget)
        } else {
            insert(widget)
        }
    }

    fun updateWidget(widget: Widget) {
        updateRows(
            values = widget.toContentValues(),
            selection = "widgetId = ?",
            whereArgs = arrayOf(widget.appWidgetId.toString()),
        )
    }

    /**
     * An existing row gets only its width and height changed, from point.x and point.y. Otherwise
     * a new row is inserted holding just the id, width and height; other columns are not set here.
     */
    fun updateWidgetLayout(
        point: Point,
        appWidgetId: Int,
    ) {
        ContentValues().apply {
            put(WidgetSchema.Column.LAYOUT_WIDTH.columnName, point.x)
            put(WidgetSchema.Column.LAYOUT_HEIGHT.columnName, point.y)
        }.also { values ->
            if (hasWidget(appWidgetId)) {
                updateRows(values, "widgetId = ?", arrayOf(appWidgetId.toString()))
            } else {
                values.put(WidgetSchema.Column.WIDGET_ID.columnName, appWidgetId)
                insert(values)
            }
        }
    }

    /**
     * Rewrites CALENDAR_ID to -10 on every row holding calendarId; unlinkWidgetsCalendar below
     * runs the same update and differs only by writing -1.
     */
    fun resetWidgetsCalendar(calendarId: Long) {
        ContentValues().also { calendarValue ->
            calendarValue.put(
                WidgetSchema.Column.CALENDAR_ID.columnName,
                -10L,
            )
        }.also { includeWidgetValues ->
            updateRows(
                values = includeWidgetValues,
                selection = "${WidgetSchema.Column.CALENDAR_ID.columnName} = ?",
                whereArgs = arrayOf(calendarId.toString()),
            )
        }
    }

    fun unlinkWidgetsCalendar(calendarId: Long) {
        ContentValues().also { calendarValue ->
            calendarValue.put(
                WidgetSchema.Column.CALENDAR_ID.columnName,
                -1L,
            )
        }.also { includeWidgetValues ->
            updateRows(
                values = includeWidgetValues,
                selection = "${WidgetSchema.Column.CALENDAR_ID.columnName} = ?",
                whereArgs = arrayOf(calendarId.toString()),
            )
        }
    }

    /**
     * Rows holding scheduleId get -1, the same value getScheduleId returns when no widget row
     * exists.
     */
    fun resetWidgetsSchedule(scheduleId: Long) {
        ContentValues().also { calendarValue ->
            calendarValue.put(
                WidgetSchema.Column.SCHEDULE_ID.columnName,
                -1L,
            )
        }.also { includeWidgetValues ->
            updateRows(
                values = includeWidgetValues,
                selection = "${WidgetSchema.Column.SCHEDULE_ID.columnName} = ?",
                whereArgs = arrayOf(scheduleId.toString()),
            )
        }
    }

    /**
     * Writes the values resetWidgetsCalendar and resetWidgetsSchedule use, plus ALL's filter id
     * stored as a string and DDAY_MODE 0.
     */
    fun resetAllWidgets() {
        ContentValues().apply {
            put(WidgetSchema.Column.SCHEDULE_ID.columnName, -1L)
            put(WidgetSchema.Column.CALENDAR_ID.columnName, -10L)
            put(
                WidgetSchema.Column.TODO_COMPLETE_FILTER.columnName,
                WidgetTodoCompleteFilter.ALL.getId().toString()
            )
            put(WidgetSchema.Column.DDAY_MODE.columnName, 0)
        }.also { values ->
            updateRows(
                values = values,
                selection = "",
                whereArgs = null,
            )
        }
    }

    /**
     * Removes only the widget row; the theme selection for the same id sits in
     * WidgetThemeSelectionDAO and is removed by its deleteByWidgetId.
     */
    fun deleteWidget(appWidgetId: Int) = deleteRows(
        selection = "${WidgetSchema.Column.WIDGET_ID.columnName} = ?",
        selectionArgs = arrayOf(appWidgetId.toString()),
    )

    private fun hasWidget(appWidgetId: Int) = findWidget(appWidgetId) != null

    private fun queryWidgetCursor(appWidgetId: Int) = rawQuery(
        sql = "SELECT * FROM ${getTableName()} WHERE ${WidgetSchema.Column.WIDGET_ID.columnName} = ?",
        selectionArgs = arrayOf(appWidgetId.toString()),
    )

    private fun createDefaultSkinInfo(appWidgetId: Int) = WidgetSkinInfo(
        skinId = 0,
        skinAlpha = 100,
        widgetId = appWidgetId,
    )
}
