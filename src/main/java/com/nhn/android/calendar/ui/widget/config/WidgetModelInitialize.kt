/*
 * Returns the Widget model for an app widget id. loadWidget reads a saved one from WidgetDAO and,
 * when there is none, builds a new one whose defaults depend on the widget type. Timetable widgets
 * get the timetable calendar type and the default calendar id from LoginCalendarDAO as a string.
 * D-day widgets get a schedule id from LoginDdayDAO, both when created and when a saved D-day
 * widget still lacks one.
 */
package com.nhn.android.calendar.ui.widget.config

import com.nhn.android.calendar.db.dao.WidgetDAO
import com.nhn.android.calendar.db.dao.login.LoginCalendarDAO
import com.nhn.android.calendar.db.dao.login.LoginDdayDAO
import com.nhn.android.calendar.db.model.Widget
import com.nhn.android.calendar.model.type.CalendarType
import com.nhn.android.calendar.ui.widget.WidgetType

class WidgetModelInitialize(private val widgetDAO: WidgetDAO, private val calendarDAO: LoginCalendarDAO, private val dDayDAO: LoginDdayDAO) {
    private fun createWidget(appWidgetId: Int, widgetType: WidgetType): Widget {
        // Types other than TIME_TABLE and DDAY get only the defaults from Widget.create.
        return when (widgetType) {
            WidgetType.TIME_TABLE -> this.createTimeTableWidget(appWidgetId, widgetType)
            WidgetType.DDAY -> this.createDdayWidget(appWidgetId, widgetType)
            else -> Widget.create(appWidgetId, widgetType)
        }
    }

    private fun createDdayWidget(appWidgetId: Int, widgetType: WidgetType): Widget {
        val widget = Widget.create(appWidgetId, widgetType)
        widget.setScheduleId(dDayDAO.ddayId)
        return widget
    }

    private fun createTimeTableWidget(appWidgetId: Int, widgetType: WidgetType): Widget {
        val widget = Widget.create(appWidgetId, widgetType)
        widget.setCalendarType(CalendarType.TIMETABLE)
        widget.setCalendarId(calendarDAO.defaultCalendarId.toString())
        return widget
    }

    /**
     * True only for a DDAY widget that has no schedule id yet, so a saved schedule id is never
     * overwritten.
     */
    private fun isDdayWidget(widgetType: WidgetType, widget: Widget): Boolean {
        return widgetType === WidgetType.DDAY && widget.hasNoScheduleId()
    }

    private fun refreshDdayDate(widgetType: WidgetType, widget: Widget) {
        if (this.isDdayWidget(widgetType, widget)) {
            widget.setScheduleId(dDayDAO.ddayId)
        }
    }

    fun loadWidget(appWidgetId: Int, widgetType: WidgetType): Widget {
        val widget = widgetDAO.getWidget(appWidgetId)
        // A saved widget is returned after its missing D-day schedule id is filled in; a null
        // lookup falls through to createWidget, and nothing here writes the new widget back to
        // widgetDAO.
        return widget?.also { refreshDdayDate(widgetType, widget) } ?: createWidget(appWidgetId, widgetType)
    }
}
