/*
 * Builds the row models for a day-list widget, covering today through the end of the day two weeks
 * later. loadDayItems resolves the widget's calendars and loads their events for that window. When
 * splitting is enabled it expands multi-day schedules into per-day pieces and sorts them again.
 * buildUiModels then turns the ordered list into DayListItemUiModel rows, giving type 1 to the
 * first row of each date. While building, each schedule's habit repeat count is written into its
 * eventCode, so the loaded resources are changed in place.
 */
package com.nhn.android.calendar.feature.widget.logic.day

import android.content.Context

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculatorImpl
import com.nhn.android.calendar.core.domain.repeat.usecase.FormatExDateUseCase
import com.nhn.android.calendar.core.domain.repeat.usecase.GetRRuleWithExDateUseCase
import com.nhn.android.calendar.core.domain.repeat.usecase.ParseRRuleUseCase
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.data.loader.ScheduleUiResourceLoader
import com.nhn.android.calendar.core.mobile.data.loader.comparator.DayListCalendarResourceComparator
import com.nhn.android.calendar.core.mobile.data.model.WidgetScheduleCalendar
import com.nhn.android.calendar.core.mobile.data.repository.HabitRepositoryImpl
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitRepeatCountUseCase
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.legacy.database.AppSettings
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.ui.widget.WidgetCalendarIdsResolver
import com.nhn.android.calendar.ui.widget.day.DayListItemUiModel

/**
 * dayOffset is passed unchanged into every row model. splitMultiDay decides whether multi-day
 * schedules are expanded into one piece per day before the rows are built.
 */
class DayListItemLoader(
    val context: Context,
    val dayOffset: Int,
    private val splitMultiDay: Boolean = false,
) {

    private val scheduleResourceLoader = ScheduleUiResourceLoader()

    /**
     * Built once per loader and reused for every row in buildUiModels, so one loader instance
     * shares a single repository and parser chain.
     */
    private val habitRepeatCountUseCase = GetHabitRepeatCountUseCase(
        RecurrenceRoundCalculatorImpl(
            ParseRRuleUseCase(FormatExDateUseCase(), GetRRuleWithExDateUseCase(FormatExDateUseCase())),
        ),
        HabitRepositoryImpl.create(),
    )

    /**
     * Returns an empty list when there is no widget or nobody is logged in; otherwise the result
     * has one row per resource, in the order they are shown.
     */
    fun loadDayItems(widget: Widget?): List<DayListItemUiModel> {
        if (widget == null || !LoginSupport.isLoggedIn()) return emptyList()

        val startDate = Datetime.today().setStartOfDay() // 오늘 날짜 부터
        // Example: if today is 3 Mar, the window runs from 3 Mar 00:00 to the end of 17 Mar, which
        // is 15 calendar days.
        val endDate = startDate.clone().plusWeeks(2).setEndOfDay() // 2주 (2주 후 마지막 날에 속한 일정 모두 포함)

        val calendarIds = WidgetCalendarIdsResolver.resolveCalendarIds(widget)

        val resources = if (LoginSupport.isLoggedIn()) {
            loadResources(calendarIds, startDate, endDate)
        } else {
            mutableListOf()
        }

        // Splitting replaces each schedule with its pieces in place, so pieces of a long schedule
        // sit together. Sorting with DayListCalendarResourceComparator orders them again across
        // all items. The unsplit list keeps the order the loader returned.
        val resourcesShown = if (splitMultiDay) {
            MultipleDaysScheduleSplitter.splitMultipleDays(
                resources,
                DatetimeRange(startDate, endDate),
            )
                .sortedWith(DayListCalendarResourceComparator())
        } else {
            resources
        }

        return buildUiModels(resourcesShown, widget.style)
    }

    private fun loadResources(
        scheduleIds: List<Long>,
        startDate: Datetime,
        endDate: Datetime,
    ): List<UIEventResource> {
        val range = DatetimeRange(startDate, endDate)
        // Annual events stay out of the rows; each date header shows its own (DayListItemUiModel).
        val calendars = WidgetScheduleCalendar(
            scheduleIds, isShowLunar = false,
            isShowSolarTerm = false, isShowHoliday = false,
            excludeAnnual = true,
        )
        return scheduleResourceLoader.loadWidgetEvents(
            range,
            calendars,
            AppSettings.INSTANCE.isTodoCompleteVisible(),
        )
    }

    /**
     * Only ScheduleUIResource items that have both a start and an event are changed. The count
     * covers the calendar day of the resource's start, so a habit starting 5 Mar 09:00 is counted
     * over 5 Mar 00:00 to the end of 5 Mar. A failed or null result stores 0.
     */
    private fun applyHabitRepeatCount(resource: UIEventResource) {
        if (resource !is ScheduleUIResource) return
        val start = resource.start ?: return
        val event = resource.getEvent() ?: return
        val startOfDay = start.clone().setStartOfDay()
        val endOfDay = start.clone().setEndOfDay()
        val range = DatetimeRange(startOfDay, endOfDay)
        resource.eventCode = habitRepeatCountUseCase.getRepeatCountByEvent(event, range).getOrNull() ?: 0
    }

    private fun buildUiModels(
        resources: List<UIEventResource>,
        widgetStyle: WidgetStyle,
    ): List<DayListItemUiModel> {
        val items = mutableListOf<DayListItemUiModel>()
        // An empty input returns the fresh empty list, with no settings read.
        if (CollectionUtils.isEmpty(resources)) return items

        val calendarDates = mutableListOf<String>()
        // The display settings are read once per build and applied to all rows alike.
        val showHoliday = Settings.getInstance().isShowHoliday
        val showLunar = Settings.getInstance().isShowLunar
        val showSolarTerm = Settings.getInstance().isShowSolarTerm

        for (resource in resources) {
            // Resources without a start all share the "" key, so they form one group: the first
            // gets type 1 and the rest type 0.
            val calendarDate = resource.start?.formatCompactDate() ?: ""
            val timestamp = resource.repeatKey
            // Runs before the row model is created, so the resource it wraps already carries the
            // updated eventCode.
            applyHabitRepeatCount(resource)
            // the first item of each date gets type 1, the following ones type 0
            if (calendarDates.contains(calendarDate)) {
                items.add(
                    DayListItemUiModel(
                        0, resource, widgetStyle, dayOffset,
                        timestamp, showHoliday, showLunar, showSolarTerm,
                    ),
                )
            } else {
                items.add(
                    DayListItemUiModel(
                        1, resource, widgetStyle, dayOffset,
                        timestamp, showHoliday, showLunar, showSolarTerm,
                    ),
                )
                // A date is recorded only on its first appearance, so each date yields exactly one
                // type 1 row.
                calendarDates.add(calendarDate)
            }
        }
        return items
    }
}
