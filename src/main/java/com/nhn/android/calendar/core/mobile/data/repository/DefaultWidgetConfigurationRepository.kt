/*
 * Builds the WidgetResource for an app widget. It reads the stored Widget row by id, or creates a
 * fresh one with type-specific defaults when none is stored. A stored DDAY widget with no schedule
 * is filled with the id from dDayDAO, and new timetable widgets are pointed at the default
 * calendar. Theme selections are written through a separate DAO, keyed by the same app widget id.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.data.mapper.toWidgetResource
import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO
import com.nhn.android.calendar.core.mobile.database.login.LoginDdayDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeSelectionDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.domain.widget.WidgetConfigurationRepository
import com.nhn.android.calendar.core.mobile.model.widget.WidgetResource
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.model.calendar.CalendarType
import javax.inject.Inject

internal class DefaultWidgetConfigurationRepository @Inject constructor(
    private val widgetDAO: WidgetDAO,
    private val widgetThemeSelectionDAO: WidgetThemeSelectionDAO,
    private val calendarDAO: LoginCalendarDAO,
    private val dDayDAO: LoginDdayDAO,
) : WidgetConfigurationRepository {

    private fun createDdayWidget(appWidgetId: Int, widgetType: WidgetType): Widget {
        // A new DDAY widget takes whatever id dDayDAO.getDdayId returns as its scheduleId.
        return Widget.create(appWidgetId, widgetType).copy(scheduleId = dDayDAO.getDdayId())
    }

    private fun createWidget(appWidgetId: Int, widgetType: WidgetType): Widget {
        return when (widgetType) {
            WidgetType.TIME_TABLE -> createTimetableWidget(appWidgetId, widgetType)
            WidgetType.DDAY -> createDdayWidget(appWidgetId, widgetType)
            else -> Widget.create(appWidgetId, widgetType)
        }
    }

    private fun createTimetableWidget(appWidgetId: Int, widgetType: WidgetType): Widget {
        return Widget.create(appWidgetId, widgetType).copy(
            calendarId = calendarDAO.getDefaultCalendarId().toString(),
            calendarType = CalendarType.TIMETABLE,
        )
    }

    private fun isDdayWidget(widgetType: WidgetType, widget: Widget): Boolean {
        return widgetType == WidgetType.DDAY && widget.isNoSchedule
    }

    private fun applyDdayDefaults(widgetType: WidgetType, widget: Widget): Widget {
        // Only DDAY widgets whose isNoSchedule is true are changed; every other stored widget is
        // returned as it is.
        if (!isDdayWidget(widgetType, widget)) return widget
        return widget.copy(scheduleId = dDayDAO.getDdayId())
    }

    override fun saveWidgetLabel(appWidgetId: Int, themeUuid: String) {
        widgetThemeSelectionDAO.insertSelection(appWidgetId, themeUuid)
    }

    override fun getWidgetResource(appWidgetId: Int, widgetType: WidgetType): WidgetResource {
        val widget = widgetDAO.findWidget(appWidgetId)

        return if (widget == null) {
            // The created widget is only mapped to a resource here; nothing in this method writes
            // it through widgetDAO.
            createWidget(appWidgetId, widgetType).toWidgetResource()
        } else {
            applyDdayDefaults(widgetType = widgetType, widget = widget).toWidgetResource()
        }
    }
}
