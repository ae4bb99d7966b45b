/*
 * Builds the rows of a day-list widget. getItems checks for a widget and a saved login, parses the
 * widget's calendar ids and loads their events for a two-week window starting today. buildItems
 * turns each event into a row model in the loaded order. The first row seen for each start date
 * gets position 1 and every later row with that date gets 0, so the result depends on the order
 * the resource loader returns.
 */
package com.nhn.android.calendar.ui.widget.day

import android.content.Context

import com.nhn.android.calendar.common.schedule.ScheduleUiResourceLoader
import com.nhn.android.calendar.common.schedule.WidgetScheduleCalendar
import com.nhn.android.calendar.db.AppSettings
import com.nhn.android.calendar.db.WidgetCalendarIds
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.model.Widget
import com.nhn.android.calendar.support.LoginSupport
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.util.CollectionUtils
import com.nhn.android.calendar.ui.schedule.UIEventResource
import com.nhn.android.calendar.ui.widget.style.WidgetStyle

class DayListItemLoader(
    val context: Context,
    val appWidgetId: Int,
) {

    private val resourceLoader = ScheduleUiResourceLoader()

    private fun loadCalendarEvents(
        calendarIds: List<Long>
    ): List<UIEventResource> {
        // The window runs from 00:00 today to the end of the day two weeks later. For example, a
        // start on the 1st gives 1st 00:00 through the end of the 15th.
        val startDt = Datetime.today().toStartOfDay()
        val endDt = startDt.clone().plusWeeks(2).toEndOfDay()
        val timeRange = DatetimeRange(startDt, endDt)
        return resourceLoader.getWidgetEvents(
            timeRange,
            WidgetScheduleCalendar(
                calendarIds,
                false,
                false,
                true
            ),
            AppSettings.isTodoCompleteVisible()
        )
    }

    private fun buildItems(
        uiEventResourceList: List<UIEventResource>,
        widgetStyle: WidgetStyle
    ): List<DayListItemUiModel> {
        val items = mutableListOf<DayListItemUiModel>()
        // An empty or missing event list produces an empty row list rather than an error.
        if (CollectionUtils.isEmpty(uiEventResourceList)) {
            return items
        }

        // Start dates that already have a position-1 row. The key is the compact formatted start
        // date, so all events starting on the same day share one key.
        val validHeaderDates = mutableListOf<String>()
        // Holiday and solar-term visibility are read once per build, so every row in this list
        // uses the same settings.
        val isHolidayVisible = Settings.getInstance().isShowHoliday()
        val isSolarTermVisible = Settings.getInstance().isShowLunarOrSolarTerm()

        uiEventResourceList.forEach { resource ->
            val startDate = resource.getStart().formatCompactDate()
            val calendarId = resource.getCalendarId()
            if (validHeaderDates.contains(startDate)) {
                items.add(
                    DayListItemUiModel(
                        // 0: another event on an already listed date
                        listPosition = 0,
                        uiEventResource = resource,
                        widgetStyle = widgetStyle,
                        appWidgetId = appWidgetId,
                        calendarId = calendarId,
                        isHolidayVisible = isHolidayVisible,
                        isSolarTermVisible = isSolarTermVisible
                    )
                )
            } else {
                items.add(
                    DayListItemUiModel(
                        // 1: first event of its date
                        listPosition = 1,
                        uiEventResource = resource,
                        widgetStyle = widgetStyle,
                        appWidgetId = appWidgetId,
                        calendarId = calendarId,
                        isHolidayVisible = isHolidayVisible,
                        isSolarTermVisible = isSolarTermVisible
                    )
                )
                // The date is recorded after its first row is added, so the next event with the
                // same start date takes the position-0 branch.
                validHeaderDates.add(startDate)
            }
        }
        return items
    }

    fun getItems(widget: Widget?): List<DayListItemUiModel> {
        return if (widget != null && LoginSupport.isLoginSaved()) {
            val calendarIds = WidgetCalendarIds.parseCalendarIds(widget.calendarId)
            buildItems(
                when {
                    LoginSupport.isLoginSaved() -> loadCalendarEvents(calendarIds)
                    else -> mutableListOf()
                },
                widget.toWidgetStyle()
            )
        } else {
            // A null widget or no saved login yields an empty list, and no events are loaded.
            emptyList()
        }
    }
}
