/*
 * Reads and writes per-widget rows in the shared "widget" table, keyed by the app widget id. Most
 * getters call getWidget, which selects by widget id, builds a Widget from the first row, and
 * falls back to a fixed value when no row exists. saveWidget and updateLayoutSize first check
 * whether a row exists, then update it or insert a new one. The clear and reset methods rewrite
 * calendar or schedule references in every row holding a given value.
 */
package com.nhn.android.calendar.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.graphics.Point

import com.nhn.android.calendar.db.ContentRepository
import com.nhn.android.calendar.db.model.Widget
import com.nhn.android.calendar.db.schema.WidgetSchema
import com.nhn.android.calendar.model.type.CalendarType
import com.nhn.android.calendar.ui.widget.WidgetSkinInfo
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.config.WidgetTodoCompleteFilter

// widget Id 를 접근할 수 없을 때의 기본 값
private const val DEFAULT_WIDGET_ID: Long = -1

/**
 * Fallback for missing layout sizes, and the dday mode value written by resetAllWidgets.
 */
private const val DEFAULT_INT_VALUE: Int = 0

/**
 * Where clause for updates keyed by widget id; its column name is written out literally rather
 * than taken from WidgetSchema.
 */
private const val WIDGET_ID_WHERE_CLAUSE: String = "widgetId = ?"

class WidgetDAO : BaseDAO(ContentRepository.DbType.SHARE) {

    override val tableName: String
        get() = "widget"

    /**
     * Sets schedule id -1, calendar id -10, the ALL filter id as a string and dday mode 0; the
     * where clause is empty and has no arguments, so no row filter is passed to update.
     */
    fun resetAllWidgets() {
        val updateValues = ContentValues().apply {
            put(WidgetSchema.Column.SCHEDULE_ID.columnName, DEFAULT_WIDGET_ID)
            put(WidgetSchema.Column.CALENDAR_ID.columnName, -10L)
            put(WidgetSchema.Column.TODO_COMPLETE_FILTER.columnName, WidgetTodoCompleteFilter.ALL.id.toString())
            put(WidgetSchema.Column.DDAY_MODE.columnName, DEFAULT_INT_VALUE)
        }

        update(updateValues, "", null)
    }

    /**
     * Returns the count reported by deleteWhere for rows with this widget id.
     */
    fun deleteWidget(appWidgetId: Int): Int {
        val whereClause = "${WidgetSchema.Column.WIDGET_ID.columnName} = ?"
        val whereArgs = arrayOf(appWidgetId.toString())

        return deleteWhere(whereClause, whereArgs)
    }

    /**
     * Returns the stored calendar id as text, or "-1" when the widget has no row.
     */
    fun getWidgetText(appWidgetId: Int): String {
        return (getWidget(appWidgetId)?.calendarId ?: DEFAULT_WIDGET_ID).toString()
    }

    fun getCalendarType(appWidgetId: Int): CalendarType? {
        return getWidget(appWidgetId)?.calendarType
    }

    /**
     * Rows are sorted by widgetId ascending, so the lowest id of this type wins; with no match, a
     * default Widget with id -1 of this type is returned, never null.
     */
    fun getWidgetByType(widgetType: WidgetType): Widget {
        var widget: Widget? = null
        val cursor = query(
                null,
                "${WidgetSchema.Column.WIDGET_TYPE.columnName} = ?",
                arrayOf(widgetType.type.toString()),
                "widgetId ASC"
        )
        cursor?.use {
            if (it.moveToFirst()) {
                widget = Widget.getPopulator().populate(it)
            }
        }
        return widget ?: Widget.createDefault(DEFAULT_WIDGET_ID.toInt(), widgetType)
    }

    fun getWidgetLabel(appWidgetId: Int): String {
        return getWidget(appWidgetId)?.imageFileName ?: ""
    }

    fun getLayoutHeight(appWidgetId: Int): Int {
        return getWidget(appWidgetId)?.layoutHeight ?: DEFAULT_INT_VALUE
    }

    fun getLayoutWidth(appWidgetId: Int): Int {
        return getWidget(appWidgetId)?.layoutWidth ?: DEFAULT_INT_VALUE
    }

    /**
     * The -1 fallback matches DEFAULT_WIDGET_ID.
     */
    fun getScheduleId(appWidgetId: Int): Long {
        return getWidget(appWidgetId)?.scheduleId ?: -1
    }

    /**
     * A widget with no row gets skin 0 and alpha 100.
     */
    fun getSkinInfo(appWidgetId: Int): WidgetSkinInfo {
        val widget = getWidget(appWidgetId)

        return if (widget == null) {
            createDefaultSkinInfo(appWidgetId)
        } else {
            WidgetSkinInfo(widget.skinId, widget.skinAlpha, appWidgetId)
        }
    }


    /**
     * Only the first row is read, and use closes the cursor; the result is null when the cursor is
     * null or empty.
     */
    fun getWidget(appWidgetId: Int): Widget? {
        var widget: Widget? = null
        val cursor = queryCursorByWidgetId(appWidgetId)

        cursor?.use {
            if (it.moveToFirst()) {
                widget = Widget.getPopulator().populate(it)
            }
        }

        return widget
    }


    /**
     * With an existing row, every column from toContentValues is overwritten by widget id;
     * otherwise the whole model is inserted.
     */
    fun saveWidget(widget: Widget) {
        if (hasWidget(widget.appWidgetId)) {
            updateWidget(widget)
        } else {
            insertModel(widget)
        }
    }

    /**
     * Returns the dday mode flag, or false when no row exists.
     */
    fun isTodoShown(appWidgetId: Int): Boolean {
        return getWidget(appWidgetId)?.isDdayModeEnabled() ?: false
    }

    /**
     * Writes -10, the value resetAllWidgets uses, while resetCalendarIdToDefault writes -1 for the
     * same column.
     */
    fun clearCalendarId(calendarId: Long) {
        val updateValues = ContentValues().apply {
            put(WidgetSchema.Column.CALENDAR_ID.columnName, -10L)
        }
        val whereClause = "${WidgetSchema.Column.CALENDAR_ID.columnName} = ?"
        val whereArgs = arrayOf(calendarId.toString())
        update(updateValues, whereClause, whereArgs)
    }

    /**
     * Writes -1 as an Int into every row whose schedule id equals the argument.
     */
    fun clearScheduleId(scheduleId: Long) {
        val updateValues = ContentValues().apply {
            put(WidgetSchema.Column.SCHEDULE_ID.columnName, DEFAULT_WIDGET_ID.toInt())
        }
        val whereClause = "${WidgetSchema.Column.SCHEDULE_ID.columnName} = ?"
        val whereArgs = arrayOf(scheduleId.toString())
        update(updateValues, whereClause, whereArgs)
    }

    fun resetCalendarIdToDefault(calendarId: Long) {
        val updateValues = ContentValues().apply {
            put(WidgetSchema.Column.CALENDAR_ID.columnName, DEFAULT_WIDGET_ID)
        }
        val whereClause = "${WidgetSchema.Column.CALENDAR_ID.columnName} = ?"
        val whereArgs = arrayOf(calendarId.toString())
        update(updateValues, whereClause, whereArgs)
    }

    /**
     * For point (4, 2) and a new id, the inserted row holds only widget id, width 4 and height 2;
     * its other columns take whatever the table gives them.
     */
    fun updateLayoutSize(point: Point, appWidgetId: Int) {
        val contentValues = ContentValues().apply {
            put(WidgetSchema.Column.LAYOUT_WIDTH.columnName, point.x)
            put(WidgetSchema.Column.LAYOUT_HEIGHT.columnName, point.y)
        }

        if (hasWidget(appWidgetId)) {
            update(contentValues, WIDGET_ID_WHERE_CLAUSE, arrayOf(appWidgetId.toString()))
        } else {
            contentValues.put(WidgetSchema.Column.WIDGET_ID.columnName, appWidgetId)
            insert(contentValues)
        }
    }

    /**
     * Loads and populates the whole row just to test whether it exists.
     */
    private fun hasWidget(appWidgetId: Int): Boolean {
        return getWidget(appWidgetId) != null
    }

    private fun queryCursorByWidgetId(appWidgetId: Int): Cursor? {
        val query = "SELECT * FROM $tableName WHERE ${WidgetSchema.Column.WIDGET_ID.columnName} = ?"
        return rawQueryArgs(query, arrayOf(appWidgetId.toString()))
    }

    private fun createDefaultSkinInfo(appWidgetId: Int): WidgetSkinInfo {
        return WidgetSkinInfo(0, 100, appWidgetId)
    }


    fun updateWidget(widget: Widget) {
        val whereClause = WIDGET_ID_WHERE_CLAUSE
        val whereArgs = arrayOf(widget.appWidgetId.toString())

        update(widget.toContentValues(), whereClause, whereArgs)
    }
}
