package com.nhn.android.calendar.common.schedule

import androidx.annotation.WorkerThread

import com.nhn.android.calendar.common.comparator.DayListCalendarResourceComparator
import com.nhn.android.calendar.common.comparator.ScheduleComparator
import com.nhn.android.calendar.common.schedule.loader.AnnualUiResourceLoader
import com.nhn.android.calendar.common.schedule.loader.EventUiResourceLoader
import com.nhn.android.calendar.common.schedule.loader.TimetableUiResourceLoader
import com.nhn.android.calendar.common.schedule.loader.TodoUiResourceLoader
import com.nhn.android.calendar.common.schedule.loader.cursor.MainProcessCursorLoader
import com.nhn.android.calendar.common.schedule.loader.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.db.WidgetCalendarIds
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.model.SubjectUIResource
import com.nhn.android.calendar.db.model.Timetable
import com.nhn.android.calendar.support.container.CalendarUIContainer
import com.nhn.android.calendar.support.container.TodoCalendarUIContainer
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.util.TimezoneUtils
import com.nhn.android.calendar.ui.schedule.UIEventResource
import com.nhn.android.calendar.ui.widget.util.WidgetLogger

import java.util.Collections
import java.util.TimeZone

import timber.log.Timber

@Suppress("LargeClass")
class ScheduleUiResourceLoader @JvmOverloads constructor(
    scheduleCursorLoader: ScheduleCursorLoader = MainProcessCursorLoader()
) {

    private val eventUiResourceLoader by lazy {
        EventUiResourceLoader(scheduleCursorLoader)
    }

    private val todoUiResourceLoader by lazy {
        TodoUiResourceLoader(scheduleCursorLoader)
    }

    private val annualUiResourceLoader by lazy {
        AnnualUiResourceLoader(scheduleCursorLoader)
    }

    private val timetableUiResourceLoader by lazy {
        TimetableUiResourceLoader(scheduleCursorLoader)
    }

    /** 스케줄 조회 */
    @WorkerThread
    @JvmOverloads
    fun getAllEventsInRange(
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE
    ): List<UIEventResource> {
        // combineEvents returns a fresh mutable list, so sorting it in place here affects no other
        // caller.
        val resultList = combineEvents(searchRange, splitType)

        Collections.sort(resultList, ScheduleComparator())

        return resultList
    }

    private fun combineEvents(
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType
    ): MutableList<UIEventResource> {
        val resultList: MutableList<UIEventResource> = mutableListOf()

        try {
            // 공휴일, 음력 조회
            resultList.addAll(
                loadAnnualEvents(
                    searchRange,
                    Settings.get().isShowLunarOrSolarTerm,
                    Settings.get().isShowHoliday
                )
            )

            // 할일 조회
            resultList.addAll(
                loadTodoEvents(
                    searchRange,
                    TodoCalendarUIContainer.getInstance().visibleCalendarIdList
                )
            )

            // 캘린더 이벤트 조회
            resultList.addAll(
                loadEventEvents(
                    searchRange,
                    visibleCalendarIds,
                    splitType,
                    Settings.get().isTodoCompleteVisible
                )
            )
        } catch (e: Exception) {
            Timber.tag("ScheduleUiResourceLoader").e(e, "Failed to load")
        }

        return resultList
    }

    /** Normal Event 조회 */
    @WorkerThread
    @JvmOverloads
    fun getVisibleEvents(
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE
    ): List<UIEventResource> {
        // Unlike combineEvents, this path has no try, so a failure in the event loader reaches the
        // caller.
        val resultList = loadEventEvents(
            searchRange,
            visibleCalendarIds,
            splitType,
            Settings.get().isTodoCompleteVisible()
        )

        Collections.sort(resultList, ScheduleComparator())
        return resultList
    }

    /** 타임테이블 과목 조회 */
    @WorkerThread
    fun getTimetableSubjects(timetable: Timetable): List<SubjectUIResource> {
        // The range covers seven days, from 00:00 on the semester start date to the end of the
        // sixth day after it. For example, a Monday start searches that Monday's start of day
        // through Sunday's end of day, in the default timezone.
        val defaultTimezone = TimezoneUtils.getDefaultTimezone()
        // 타임테이블 날짜 7일 조회
        val semesterStart = timetable.semesterStartDate.setTimeZone(defaultTimezone)
        val searchRange = DatetimeRange(
            semesterStart.toStartOfDay(),
            semesterStart.plusDays(6).toEndOfDay()
        )
        val resultList = loadTimetableSubjects(
            searchRange,
            timetable.calendarId,
            defaultTimezone
        )

        Collections.sort(resultList, ScheduleComparator())
        return resultList
    }

    // 위젯
    @WorkerThread
    fun getWidgetEvents(
        searchRange: DatetimeRange,
        widgetCalendar: WidgetScheduleCalendar,
        includeCompleted: Boolean,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE
    ): List<UIEventResource> {
        // The caller supplies includeCompleted, and the result is ordered with
        // DayListCalendarResourceComparator. getWidgetCalendarEvents instead reads the flag from
        // Settings and sorts with ScheduleComparator.
        val resultList = loadWidgetEvents(searchRange, widgetCalendar, splitType, includeCompleted)

        Collections.sort(resultList, DayListCalendarResourceComparator())

        return resultList
    }

    /** Widget Load */
    @WorkerThread
    @JvmOverloads
    fun getWidgetCalendarEvents(
        searchRange: DatetimeRange,
        widgetCalendar: WidgetScheduleCalendar,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE
    ): List<UIEventResource> {
        val resultList = loadWidgetEvents(
            searchRange,
            widgetCalendar,
            splitType,
            Settings.get().isTodoCompleteVisible()
        )

        Collections.sort(resultList, ScheduleComparator())

        return resultList
    }

    private fun loadWidgetEvents(
        searchRange: DatetimeRange,
        widgetCalendar: WidgetScheduleCalendar,
        splitType: ScheduleSplitType,
        includeCompleted: Boolean
    ): MutableList<UIEventResource> {
        // The ids are copied into a new ArrayList because the sub-loaders take ArrayList<Long>;
        // the widget's own list is not handed to them.
        val calendarIdList = ArrayList<Long>(widgetCalendar.calendarIds)
        val resultList: MutableList<UIEventResource> = mutableListOf()

        try {
            // When excludeAnnual is true, no holiday or lunar entries are loaded, whatever
            // isShowLunarOrSolarTerm and isShowHoliday say.
            if (!widgetCalendar.excludeAnnual) {
                resultList.addAll(
                    loadAnnualEvents(
                        searchRange,
                        widgetCalendar.isShowLunarOrSolarTerm,
                        widgetCalendar.isShowHoliday
                    )
                )
            }

            resultList.addAll(loadEventEvents(searchRange, calendarIdList, splitType, includeCompleted))

            // 할일 조회
            if (WidgetCalendarIds.hasNoCalendarMarker(calendarIdList)) {
                resultList.addAll(loadTodoEvents(searchRange, calendarIdList))
            }
        } catch (e: Exception) {
            // Every widget failure is logged under "MonthWidget", whichever entry point called.
            // Items loaded before the exception are still returned.
            WidgetLogger.logScheduleLoadFailure("MonthWidget", e)
        }
        return resultList
    }

    private fun loadEventEvents(
        searchRange: DatetimeRange,
        calendarIdList: ArrayList<Long>,
        splitType: ScheduleSplitType,
        includeCompleted: Boolean
    ): List<UIEventResource> {
        return eventUiResourceLoader.loadUiResources(
            searchRange,
            calendarIdList,
            includeCompleted,
            splitType
        )
    }

    /** 할일 조회 */
    private fun loadTodoEvents(
        searchRange: DatetimeRange,
        calendarIdList: ArrayList<Long>
    ): List<UIEventResource> {
        return todoUiResourceLoader.loadTodoResources(searchRange, calendarIdList)
    }

    private fun loadAnnualEvents(
        searchRange: DatetimeRange,
        showLunar: Boolean,
        showHoliday: Boolean
    ): List<UIEventResource> {
        return annualUiResourceLoader.getHolidayUiResources(
            searchRange,
            showLunar,
            showHoliday
        )
    }

    private fun loadTimetableSubjects(
        searchRange: DatetimeRange,
        calendarId: Long,
        defaultTimezone: TimeZone
    ): List<SubjectUIResource> {
        return timetableUiResourceLoader.loadTimetableResources(
            searchRange,
            calendarId,
            defaultTimezone
        )
    }

    /**
     * The getter reads CalendarUIContainer on every access, so each load uses the visibility
     * current at call time rather than a cached copy.
     */
    private val visibleCalendarIds: ArrayList<Long>
        get() = CalendarUIContainer.getInstance().calendarIds
}
