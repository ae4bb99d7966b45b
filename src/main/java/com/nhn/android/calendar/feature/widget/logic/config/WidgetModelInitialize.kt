/*
 * Supplies the Widget record for a widget id: the stored one from WidgetDAO when present,
 * otherwise a new one built for the widget type. D-day widgets get the first entry from
 * LoginDdayDAO as their ddayId, both when created and when a stored record has a blank one.
 * Timetable widgets get the timetable calendar's id. The result is returned without being written
 * back through widgetDAO in this class.
 */
package com.nhn.android.calendar.feature.widget.logic.config

import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO
import com.nhn.android.calendar.core.mobile.database.login.LoginDdayDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.model.calendar.CalendarType

internal class WidgetModelInitialize(
    private val widgetDAO: WidgetDAO,
    private val calendarDAO: LoginCalendarDAO,
    private val dDayDAO: LoginDdayDAO,
) {
    fun getWidget(appWidgetId: Int, widgetType: WidgetType): Widget {
        val widget = widgetDAO.getWidget(appWidgetId) ?: return createWidget(appWidgetId, widgetType)

        // Changes only the returned object, and only when the stored D-day id is blank; other
        // types pass through unchanged.
        applyDdayDefaults(widgetType, widget)

        return widget
    }

    private fun applyDdayDefaults(type: WidgetType, widget: Widget) {
        if (isDdayWidget(type, widget)) {
            widget.ddayId = dDayDAO.first
        }
    }

    private fun isDdayWidget(type: WidgetType, widget: Widget): Boolean {
        return type == WidgetType.DDAY && widget.isBlankDdayId
    }

    private fun createWidget(appWidgetId: Int, type: WidgetType): Widget {
        // Types other than TIME_TABLE and DDAY get only Widget.create's defaults.
        return when (type) {
            WidgetType.TIME_TABLE -> createTimetableWidget(appWidgetId, type)
            WidgetType.DDAY -> createDdayWidget(appWidgetId, type)
            else -> Widget.create(appWidgetId, type)
        }
    }

    private fun createTimetableWidget(appWidgetId: Int, type: WidgetType): Widget {
        val widget = Widget.create(appWidgetId, type)
        widget.calendarType = CalendarType.TIMETABLE
        // ids is a String field, so the single timetable calendar id is kept in its toString form.
        widget.ids = calendarDAO.getTimetableCalendarId().toString()
        return widget
    }

    private fun createDdayWidget(appWidgetId: Int, type: WidgetType): Widget {
        val widget = Widget.create(appWidgetId, type)
        widget.ddayId = dDayDAO.first
        return widget
    }
}
