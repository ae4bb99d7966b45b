/*
 * Holds one app widget's settings as a row of the widget table. The converter builds a Widget from
 * a cursor row, and toContentValues turns it back into values keyed by WidgetSchema column names.
 * create supplies the starting settings for a new widget, and the static copy clones the stored
 * settings under another appWidgetId. The derived properties are recomputed on every read from the
 * stored fields, parsing the comma-joined calendarId through WidgetCalendarIds, so they always
 * match the current field values.
 */
package com.nhn.android.calendar.core.mobile.database.widget.model

import android.content.ContentValues
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.common.support.extension.isOne
import com.nhn.android.calendar.core.common.support.extension.toInt
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema
import com.nhn.android.calendar.core.mobile.model.widget.WidgetCalendarViewType
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkin
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.model.db.DataModel

data class Widget(
    val appWidgetId: Int,
    val widgetType: WidgetType,
    val skinId: Int,
    val skinAlpha: Int,
    val layoutWidth: Int,
    val layoutHeight: Int,
    val calendarId: String,
    val calendarType: CalendarType?,
    val imageFileName: String?,
    val scheduleId: Long,
    val ddayMode: Boolean,
    val fontSize: Int,
    val todoCompleteFilterIds: String,
    val calendarViewType: WidgetCalendarViewType,
    val themeUuid: String = "",
) : DataModel {

    /**
     * Rebuilt on each read, with the skin looked up from skinId through WidgetSkin.getSkin
     * together with the stored alpha and font size.
     */
    val style: WidgetStyle
        get() = WidgetStyle(
            WidgetSkin.getSkin(skinId),
            skinAlpha,
            fontSize,
        )

    /**
     * Parses calendarId again on each access, so "-10,-13" gives [-10, -13]. An empty or malformed
     * string makes WidgetCalendarIds.stringToLong throw NumberFormatException here and in every
     * hasSpecialId property.
     */
    val calendarIdList: List<Long> get() = WidgetCalendarIds.stringToLong(calendarId)

    val isAppSameView: Boolean get() = calendarViewType == WidgetCalendarViewType.APP_SAME

    /**
     * True when the parsed ids contain -13 or the default id -10. The two properties below apply
     * the same rule to -11 and -12.
     */
    val hasSpecialId13: Boolean get() = WidgetCalendarIds.containsSpecialId13(calendarIdList)

    /**
     * True for a widget from create, because create sets scheduleId to NO_SCHEDULE_ID.
     */
    val isNoSchedule: Boolean get() = NO_SCHEDULE_ID == scheduleId

    val hasSpecialId11: Boolean get() = WidgetCalendarIds.containsSpecialId11(calendarIdList)

    val hasSpecialId12: Boolean get() = WidgetCalendarIds.containsSpecialId12(calendarIdList)

    /**
     * Puts one value per column, except that a null calendarType or a null imageFileName is left
     * out. In an update, a missing key leaves that column unchanged, while an empty imageFileName
     * is still written.
     */
    @Suppress("LongMethod")
    override fun toContentValues(): ContentValues = ContentValues().apply {
        put(WidgetSchema.Column.WIDGET_ID.columnName, appWidgetId)
        put(WidgetSchema.Column.WIDGET_TYPE.columnName, widgetType.type)
        put(WidgetSchema.Column.SKIN_ID.columnName, skinId)
        put(WidgetSchema.Column.SKIN_ALPHA.columnName, skinAlpha)
        put(WidgetSchema.Column.LAYOUT_WIDTH.columnName, layoutWidth)
        put(WidgetSchema.Column.LAYOUT_HEIGHT.columnName, layoutHeight)
        put(WidgetSchema.Column.CALENDAR_ID.columnName, calendarId)
        calendarType?.let { put(WidgetSchema.Column.CALENDAR_TYPE.columnName, it.dbCode) }
        imageFileName?.let { put(WidgetSchema.Column.IMAGE_FILE_NAME.columnName, it) }
        put(WidgetSchema.Column.SCHEDULE_ID.columnName, scheduleId)
        // Stored as an Int, which the converter turns back into a Boolean with isOne.
        put(WidgetSchema.Column.DDAY_MODE.columnName, ddayMode.toInt())
        put(WidgetSchema.Column.FONT_SIZE.columnName, fontSize)
        put(WidgetSchema.Column.TODO_COMPLETE_FILTER.columnName, todoCompleteFilterIds)
        // Stored as its value string, which the converter passes back to
        // WidgetCalendarViewType.fromValue.
        put(WidgetSchema.Column.CALENDAR_VIEW_TYPE.columnName, calendarViewType.value)
    }

    companion object {

        /**
         * Used only by create as the starting skinAlpha.
         */
        private const val DEFAULT_SKIN_ALPHA = 100

        /**
         * Sentinel scheduleId meaning no schedule is chosen; isNoSchedule compares against it.
         */
        const val NO_SCHEDULE_ID = -1L

        /**
         * Maps the current cursor row to a Widget by reading each column by name, so the column
         * order of the query does not matter. A null cursor fails at the !! with
         * NullPointerException. calendarType comes through getOrNull and may be null, and
         * themeUuid keeps its empty default.
         */
        val converter = Converter<Widget> { cursor ->
            Widget(
                appWidgetId = cursor!!.readIntByColumn(WidgetSchema.Column.WIDGET_ID.columnName),
                widgetType = WidgetType.of(cursor.readIntByColumn(WidgetSchema.Column.WIDGET_TYPE.columnName)),
                skinId = cursor.readIntByColumn(WidgetSchema.Column.SKIN_ID.columnName),
                skinAlpha = cursor.readIntByColumn(WidgetSchema.Column.SKIN_ALPHA.columnName),
                layoutWidth = cursor.readIntByColumn(WidgetSchema.Column.LAYOUT_WIDTH.columnName),
                layoutHeight = cursor.readIntByColumn(WidgetSchema.Column.LAYOUT_HEIGHT.columnName),
                calendarId = cursor.readStringByColumn(WidgetSchema.Column.CALENDAR_ID.columnName),
                calendarType = CalendarType.getOrNull(
                    cursor.readIntByColumn(WidgetSchema.Column.CALENDAR_TYPE.columnName),
                ),
                imageFileName = cursor.readStringByColumn(WidgetSchema.Column.IMAGE_FILE_NAME.columnName),
                scheduleId = cursor.readLongByColumn(WidgetSchema.Column.SCHEDULE_ID.columnName),
                ddayMode = cursor.readIntByColumn(WidgetSchema.Column.DDAY_MODE.columnName).isOne,
                fontSize = cursor.readIntByColumn(WidgetSchema.Column.FONT_SIZE.columnName),
                todoCompleteFilterIds = cursor.readStringByColumn(WidgetSchema.Column.TODO_COMPLETE_FILTER.columnName),
                calendarViewType = WidgetCalendarViewType.fromValue(
                    cursor.readStringByColumn(WidgetSchema.Column.CALENDAR_VIEW_TYPE.columnName),
                ),
            )
        }

        @JvmStatic
        fun create(appWidgetId: Int, widgetType: WidgetType): Widget {
            return Widget(
                appWidgetId = appWidgetId,
                widgetType = widgetType,
                skinId = WidgetSkin.getDefault().skinId,
                skinAlpha = DEFAULT_SKIN_ALPHA,
                layoutWidth = 0,
                layoutHeight = 0,
                // -10 is the default calendar id
                calendarId = "-10",
                calendarType = CalendarType.NORMAL,
                imageFileName = "",
                scheduleId = NO_SCHEDULE_ID,
                ddayMode = false,
                fontSize = 0,
                todoCompleteFilterIds = WidgetTodoCompleteFilter.ALL.getId().toString(),
                calendarViewType = WidgetCalendarViewType.APP_SAME,
            )
        }

        /**
         * Returns a widget with the same stored settings as widget but keyed by the given
         * appWidgetId.
         */
        @JvmStatic
        fun copy(widget: Widget, appWidgetId: Int): Widget {
            return Widget(
                appWidgetId = appWidgetId,
                widgetType = widget.widgetType,
                skinId = widget.skinId,
                skinAlpha = widget.skinAlpha,
                layoutWidth = widget.layoutWidth,
                layoutHeight = widget.layoutHeight,
                calendarId = widget.calendarId,
                calendarType = widget.calendarType,
                imageFileName = widget.imageFileName,
                scheduleId = widget.scheduleId,
                ddayMode = widget.ddayMode,
                fontSize = widget.fontSize,
                todoCompleteFilterIds = widget.todoCompleteFilterIds,
                calendarViewType = widget.calendarViewType,
            )
        }
    }
}
