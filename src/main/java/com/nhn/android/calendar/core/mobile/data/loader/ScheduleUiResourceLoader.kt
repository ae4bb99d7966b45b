package com.nhn.android.calendar.core.mobile.data.loader

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.data.loader.comparator.DayListCalendarResourceComparator
import com.nhn.android.calendar.core.mobile.data.loader.comparator.ScheduleComparator
import com.nhn.android.calendar.core.mobile.data.model.WidgetScheduleCalendar
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetCalendarIds
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import com.nhn.android.calendar.legacy.annualevent.AnnualUiResourceLoader
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainer
import com.nhn.android.calendar.legacy.database.cursor.MainProcessCursorLoader
import com.nhn.android.calendar.legacy.database.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.model.ui.AnnualEventUIResourceList
import com.nhn.android.calendar.legacy.model.ui.DayResourceList
import com.nhn.android.calendar.legacy.model.ui.EventTodoUIResourceList
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.model.utils.excludeDiaryResources
import com.nhn.android.calendar.legacy.model.utils.markTodoHabitBoundaries
import timber.log.Timber
import java.util.Collections
import java.util.TimeZone

class ScheduleUiResourceLoader @JvmOverloads constructor(
    scheduleCursorLoader: ScheduleCursorLoader = MainProcessCursorLoader(),
) {

    /**
     * Kotlin's lazy defaults to synchronized mode, so even if several worker threads call in at
     * once, each sub-loader is created only once.
     */
    private val eventLoader: Lazy<EventUiResourceLoader> = lazy {
        createEventLoader(scheduleCursorLoader)
    }

    private val todoLoader: Lazy<TodoUiResourceLoader> = lazy {
        createTodoLoader(scheduleCursorLoader)
    }

    private val annualLoader: Lazy<AnnualUiResourceLoader> = lazy {
        createAnnualLoader(scheduleCursorLoader)
    }

    private val timetableLoader: Lazy<TimetableUiResourceLoader> = lazy {
        createTimetableLoader(scheduleCursorLoader)
    }

    private val todoCalendarDao: Lazy<TodoCalendarDAO> = lazy {
        createTodoCalendarDao()
    }

    private fun createEventLoader(loader: ScheduleCursorLoader) =
        EventUiResourceLoader(loader)

    private fun createAnnualLoader(loader: ScheduleCursorLoader) =
        AnnualUiResourceLoader(loader)

    private fun createTodoLoader(loader: ScheduleCursorLoader) =
        TodoUiResourceLoader(loader)

    private fun createTimetableLoader(loader: ScheduleCursorLoader) =
        TimetableUiResourceLoader(loader)

    private fun createTodoCalendarDao() =
        DatabaseFactory.todoCalendarDAO()

    private fun getAnnualLoader() =
        annualLoader.value

    private fun getEventLoader() =
        eventLoader.value

    private fun getTimetableLoader() =
        timetableLoader.value

    private fun getTodoCalendarDao() =
        todoCalendarDao.value

    private fun getTodoLoader() =
        todoLoader.value

    /**
     * Read from the CalendarUIContainer singleton on every call, so results follow whatever
     * calendars are visible at that moment.
     */
    private fun getVisibleCalendarIds() =
        CalendarUIContainer.getInstance().getVisibleCalendarIds()

    /**
     * The default flags are read from Settings on each call; the widget path passes its own flags
     * instead. Both range ends are turned into local dates, so the time of day is dropped before
     * filtering.
     */
    private fun loadAnnualEvents(
        range: DatetimeRange,
        showSolarTerm: Boolean = Settings.getInstance().isShowSolarTerm,
        showHoliday: Boolean = Settings.getInstance().isShowHoliday,
    ): List<UIEventResource> {
        return getAnnualLoader().getFilteredEvents(
            LocalDateRange.of(range.start.toLocalDate3(), range.end.toLocalDate3()),
            showSolarTerm,
            showHoliday,
        )
    }

    private fun loadCalendarEvents(
        range: DatetimeRange,
        calendarIds: ArrayList<Long>,
        splitType: ScheduleSplitType,
        includeCompleted: Boolean = Settings.getInstance().isTodoCompleteVisible,
    ): List<UIEventResource> {
        return getEventLoader().loadEvents(range, calendarIds, includeCompleted, splitType)
    }

    private fun loadEventsAndTodos(
        range: DatetimeRange,
        splitType: ScheduleSplitType,
    ): List<UIEventResource> {
        val events = arrayListOf<UIEventResource>()

        try {
            events.addAll(loadTodos(range))
            events.addAll(loadCalendarEvents(range, getVisibleCalendarIds(), splitType))
        } catch (e: Exception) {
            Timber.tag("ScheduleUiResourceLoader").e(e, "Failed to load")
        }

        return events
    }

    private fun loadSubjects(
        range: DatetimeRange,
        timetableId: Long,
        todayZone: TimeZone,
    ): List<SubjectUIResource> {
        return getTimetableLoader().loadTimetableResources(range, timetableId, todayZone)
    }

    private fun loadTodos(
        range: DatetimeRange,
        calendarIds: ArrayList<Long> = TodoCalendarContainer.getVisibleCalendarIds(),
    ): List<UIEventResource> {
        return getTodoLoader().loadUIResources(range, calendarIds)
    }

    private fun loadWidgetResources(
        range: DatetimeRange,
        calendar: WidgetScheduleCalendar,
        splitType: ScheduleSplitType,
        isShowTaskComplete: Boolean = Settings.getInstance().isTodoCompleteVisible,
    ): List<UIEventResource> {
        val events = arrayListOf<UIEventResource>()
        // Copied into a new ArrayList because loadCalendarEvents takes an ArrayList parameter.
        val calendarIds = ArrayList(calendar.calendarIds)

        try {
            // Annual events are skipped when the widget excludes them. Otherwise the widget's own
            // solar-term and holiday flags are used in place of the global settings.
            if (!calendar.excludeAnnual) {
                events.addAll(
                    loadAnnualEvents(
                        range = range,
                        showSolarTerm = calendar.isShowSolarTerm,
                        showHoliday = calendar.isShowHoliday,
                    )
                )
            }
            events.addAll(
                loadCalendarEvents(range, calendarIds, splitType, isShowTaskComplete)
            )
            if (WidgetCalendarIds.containsSpecialId9(calendarIds)) {
                val defaultCalendar = getTodoCalendarDao().findDefault()
                events.addAll(loadTodos(range, arrayListOf(defaultCalendar?.todoCalendarId ?: -1L)))
            }
        } catch (e: Exception) {
            // As in loadEventsAndTodos, a failure is logged and the partial list is still returned
            // to the caller.
            Timber.tag("MonthWidget").e(e, "Schedule load failed")
        }

        return events
    }

    /**
     * Sorts with Collections.sort, which changes the list passed in, and returns that same list
     * object. The argument must therefore be mutable even though the declared type is List; an
     * unmodifiable list would throw.
     */
    private fun sortResources(
        eventUIResourceList: List<UIEventResource>,
        scheduleComparator: ScheduleComparator = ScheduleComparator(),
    ): List<UIEventResource> {
        Collections.sort(eventUIResourceList, scheduleComparator)
        return eventUIResourceList
    }

    private fun sortSubjects(
        subjectResources: List<SubjectUIResource>,
        comparator: ScheduleComparator = ScheduleComparator(),
    ): List<SubjectUIResource> {
        Collections.sort(subjectResources, comparator)
        return subjectResources
    }

    /**
     * Same as loadSortedEvents with ScheduleSplitType.NONE, using the calendars currently visible
     * in the UI.
     */
    @WorkerThread
    fun loadEvents(searchRange: DatetimeRange): List<UIEventResource> {
        return loadSortedEvents(searchRange)
    }

    @WorkerThread
    @JvmOverloads
    fun loadSortedEvents(
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE,
    ): List<UIEventResource> {
        val events = loadCalendarEvents(searchRange, getVisibleCalendarIds(), splitType)
        return sortResources(events)
    }

    /**
     * Same as loadSortedEventsForCalendars with ScheduleSplitType.NONE, but using the caller's
     * calendar ids instead of the UI's visible set.
     */
    @WorkerThread
    fun loadEventsForCalendars(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>,
    ): List<UIEventResource> {
        return loadSortedEventsForCalendars(searchRange, visibleCalendarIds)
    }

    @WorkerThread
    @JvmOverloads
    fun loadSortedEventsForCalendars(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE,
    ): List<UIEventResource> {
        val events = loadCalendarEvents(searchRange, visibleCalendarIds, splitType)
        return sortResources(events)
    }

    /**
     * Unlike the other entry points, the completed-task flag comes from the caller instead of
     * Settings.
     */
    @WorkerThread
    fun loadWidgetEvents(
        searchRange: DatetimeRange,
        widgetCalendar: WidgetScheduleCalendar,
        isShowTaskComplete: Boolean,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE,
    ): List<UIEventResource> {
        val events = loadWidgetResources(searchRange, widgetCalendar, splitType, isShowTaskComplete)
        // Diary resources are dropped first. The remainder is ordered with
        // DayListCalendarResourceComparator rather than the default ScheduleComparator.
        return sortResources(events.excludeDiaryResources(), DayListCalendarResourceComparator())
    }

    @WorkerThread
    fun loadDayResourceList(searchRange: DatetimeRange): DayResourceList {
        return loadDayResources(searchRange)
    }

    @WorkerThread
    @JvmOverloads
    fun loadDayResources(
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE,
    ): DayResourceList {
        val events = loadEventsAndTodos(searchRange, splitType)
        val annuals = loadAnnualEvents(searchRange)

        // sortResources returns the same list it sorted, so events is already ordered when
        // markTodoHabitBoundaries runs on it. That same object then becomes the
        // EventTodoUIResourceList.
        sortResources(events).markTodoHabitBoundaries()
        // The return value is ignored because annuals is sorted in place.
        sortResources(annuals)

        return DayResourceList(
            EventTodoUIResourceList(events),
            AnnualEventUIResourceList(annuals),
        )
    }

    /**
     * Loads one week of subjects, starting on the semester's first day. For example, a start of
     * March 2 gives a range from the start of March 2 through the end of March 8 (plusDays(6)).
     * The default time zone is passed through to the timetable loader.
     */
    @WorkerThread
    fun loadTimetableSubjects(timetable: Timetable): List<SubjectUIResource> {
        val timeZone = TimezoneUtils.getDefaultZone()

        val startDate = timetable.semesterStartDate
        // A missing semester start date makes the range impossible to build, so a
        // NullPointerException is thrown with the timetable's calendarId in its message.
        if (startDate == null) {
            throw NullPointerException("시간표 학기 시작 날짜가 없습니다. calendarId=" + timetable.calendarId)
        }
        val rangeStart = DatetimeSupport.toDatetime(startDate)
        val range = DatetimeRange(
            rangeStart.setStartOfDay(),
            rangeStart.plusDays(6).setEndOfDay()
        )
        val subjects = loadSubjects(range, timetable.calendarId, timeZone)
        return sortSubjects(subjects)
    }

}
