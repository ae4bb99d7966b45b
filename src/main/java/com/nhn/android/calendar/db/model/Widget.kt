/*
 * Moves a widget's saved settings between a database row and an in-memory object. The converter
 * reads each column of a cursor row into a Widget, and toContentValues writes the same columns
 * back under the same column names. The companion factories either build a record with starting
 * settings or clone an existing one under another widget id. Several fields are var, so settings
 * can be changed on the object before it is written again.
 */
package com.nhn.android.calendar.db.model

import android.content.ContentValues
import android.database.Cursor
import com.nhn.android.calendar.db.WidgetCalendarIds
import com.nhn.android.calendar.db.model.converter.Converter
import com.nhn.android.calendar.db.schema.WidgetSchema
import com.nhn.android.calendar.db.schema.WidgetSchema.Column
import com.nhn.android.calendar.model.type.CalendarType
import com.nhn.android.calendar.support.extensions.toInt
import com.nhn.android.calendar.support.extensions.isOne
import com.nhn.android.calendar.support.getIntByColumnName
import com.nhn.android.calendar.support.getLongByColumnName
import com.nhn.android.calendar.support.getStringByColumnName
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.config.WidgetTodoCompleteFilter
import com.nhn.android.calendar.ui.widget.style.WidgetSkin
import com.nhn.android.calendar.ui.widget.style.WidgetStyle
import javax.annotation.Nullable

data class Widget(
    val appWidgetId: Int,
    val widgetType: WidgetType,
    var skinId: Int,
    var skinAlpha: Int,
    val layoutWidth: Int,
    val layoutHeight: Int,
    var calendarId: String,
    @Nullable var calendarType: CalendarType?,
    val imageFileName: String?,
    var scheduleId: Long,
    var ddayMode: Boolean,
    var fontSize: Int,
    var todoCompleteFilterIds: String
): DataModel {

    companion object {
        /**
         * Used only by createDefault, so new widgets start at this alpha.
         */
        private const val DEFAULT_SKIN_ALPHA = 100

        /**
         * Sentinel scheduleId meaning no schedule is chosen; createDefault starts with it and
         * hasNoScheduleId tests for it.
         */
        const val NO_SCHEDULE_ID: Long = -1

        private val CONVERTER: Converter<Widget> = object : Converter<Widget> {
            // Columns are read by name, so their order in the query does not matter, but every
            // listed column must be present in the cursor.
            override fun populate(cursor: Cursor): Widget {
                val widgetId = cursor.getIntByColumnName(WidgetSchema.Column.WIDGET_ID.columnName)
                val widgetType = WidgetType.fromType(cursor.getIntByColumnName(WidgetSchema.Column.WIDGET_TYPE.columnName))
                val skinId = cursor.getIntByColumnName(WidgetSchema.Column.SKIN_ID.columnName)
                val skinAlpha = cursor.getIntByColumnName(WidgetSchema.Column.SKIN_ALPHA.columnName)
                val layoutWidth = cursor.getIntByColumnName(WidgetSchema.Column.LAYOUT_WIDTH.columnName)
                val layoutHeight = cursor.getIntByColumnName(WidgetSchema.Column.LAYOUT_HEIGHT.columnName)
                val calendarId = cursor.getStringByColumnName(WidgetSchema.Column.CALENDAR_ID.columnName)
                // The stored int is looked up with getOrNull, and calendarType is declared
                // nullable to match.
                val calendarType = CalendarType.getOrNull(cursor.getIntByColumnName(WidgetSchema.Column.CALENDAR_TYPE.columnName))
                val imageFileName = cursor.getStringByColumnName(WidgetSchema.Column.IMAGE_FILE_NAME.columnName)
                val scheduleId = cursor.getLongByColumnName(WidgetSchema.Column.SCHEDULE_ID.columnName)
                // The flag is stored as an int, so only a stored value that isOne gives true;
                // toContentValues writes it back with toInt, keeping the round trip consistent.
                val ddayMode = cursor.getIntByColumnName(WidgetSchema.Column.DDAY_MODE.columnName).isOne()
                val fontSize = cursor.getIntByColumnName(WidgetSchema.Column.FONT_SIZE.columnName)
                val todoCompleteFilterIds = cursor.getStringByColumnName(WidgetSchema.Column.TODO_COMPLETE_FILTER.columnName)
                return Widget(widgetId, widgetType, skinId, skinAlpha, layoutWidth, layoutHeight,
                        calendarId, calendarType, imageFileName, scheduleId, ddayMode, fontSize, todoCompleteFilterIds)
            }
        }

        /**
         * Every caller gets the same single converter instance.
         */
        val converter: Converter<Widget>
            get() = CONVERTER

        @JvmStatic
        fun copy(widget: Widget, appWidgetId: Int) = Widget(
            appWidgetId,
            widget.widgetType,
            widget.skinId,
            widget.skinAlpha,
            widget.layoutWidth,
            widget.layoutHeight,
            widget.calendarId,
            widget.calendarType,
            widget.imageFileName,
            widget.scheduleId,
            widget.ddayMode,
            widget.fontSize,
            widget.todoCompleteFilterIds
        )

        @JvmStatic
        fun createDefault(appWidgetId: Int, widgetType: WidgetType) = Widget(
                appWidgetId,
                widgetType,
                WidgetSkin.getDefaultSkin().skinId,
                DEFAULT_SKIN_ALPHA,
                0,
                0,
                (-10L).toString(),
                CalendarType.NORMAL,
                "",
                NO_SCHEDULE_ID,
                false,
                0,
                WidgetTodoCompleteFilter.ALL.id.toString()
        )
    }

    /**
     * True only when scheduleId equals the -1 sentinel.
     */
    val hasNoScheduleId: Boolean
        get() = scheduleId == NO_SCHEDULE_ID

    /**
     * Parsed afresh on each read, so a change to calendarId shows up at the next access.
     */
    val calendarIds: List<Long>
        get() = WidgetCalendarIds.parseCalendarIds(calendarId)

    /**
     * Resolves the skin from skinId on each call and pairs it with the current alpha and font
     * size.
     */
    fun toWidgetStyle() = WidgetStyle(WidgetSkin.getSkinBySkinId(skinId), skinAlpha, fontSize)

    override fun toContentValues() = ContentValues().apply {
        put(Column.WIDGET_ID.columnName, appWidgetId)
        put(Column.WIDGET_TYPE.columnName, widgetType.type)
        put(Column.SKIN_ID.columnName, skinId)
        put(Column.SKIN_ALPHA.columnName, skinAlpha)
        put(Column.LAYOUT_WIDTH.columnName, layoutWidth)
        put(Column.LAYOUT_HEIGHT.columnName, layoutHeight)
        put(Column.CALENDAR_ID.columnName, calendarId)
        // When calendarType is null the column is left out, so an insert gets the column's default
        // and an update leaves the stored value unchanged.
        calendarType?.let {
            put(Column.CALENDAR_TYPE.columnName, it.dbCode)
        }
        // Same rule as calendarType: a null file name is omitted instead of being written.
        if (imageFileName != null) {
            put(Column.IMAGE_FILE_NAME.columnName, imageFileName)
        }
        put(Column.SCHEDULE_ID.columnName, scheduleId)
        put(Column.DDAY_MODE.columnName, ddayMode.toInt())
        put(Column.FONT_SIZE.columnName, fontSize)
        put(Column.TODO_COMPLETE_FILTER.columnName, todoCompleteFilterIds)
    }
}
