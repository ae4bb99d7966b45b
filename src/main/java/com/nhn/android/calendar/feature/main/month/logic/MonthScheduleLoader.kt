package com.nhn.android.calendar.feature.main.month.logic

import android.database.Cursor

import androidx.annotation.WorkerThread

import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.data.loader.LunarUiResourceLoader
import com.nhn.android.calendar.core.mobile.data.loader.TodoUiResourceLoader
import com.nhn.android.calendar.core.mobile.data.model.WidgetScheduleCalendar
import com.nhn.android.calendar.core.mobile.data.repository.HabitRepositoryImpl
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetCalendarIds
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.domain.repeat.model.SimpleEventWithHabitCompleteDates
import com.nhn.android.calendar.core.mobile.domain.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.core.mobile.domain.utils.MonthFilter
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.legacy.annualevent.AnnualUiResourceLoader
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainer
import com.nhn.android.calendar.legacy.database.cursor.MainProcessCursorLoader
import com.nhn.android.calendar.legacy.database.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.legacy.model.db.event.SimpleEvent
import com.nhn.android.calendar.legacy.model.db.event.mergeUniqueEvents

import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Collections

import timber.log.Timber

class MonthScheduleLoader(
    private val scheduleCursorLoader: ScheduleCursorLoader = MainProcessCursorLoader(),
) {
    private val todoLoader = TodoUiResourceLoader(scheduleCursorLoader)
    private val annualLoader = AnnualUiResourceLoader(scheduleCursorLoader)
    private val lunarLoader = LunarUiResourceLoader()

    private val habitRepository: HabitRepository = HabitRepositoryImpl.create()

    /**
     * Created on first use, which happens only when a widget includes the default calendar.
     */
    private val todoCalendarDaoLazy: Lazy<TodoCalendarDAO> = lazy { createTodoCalendarDao() }

    private fun appendSettingsSchedules(
        dateRange: LocalDateRange,
        result: ArrayList<MonthSchedule>,
    ) {
        result.addAll(
            annualLoader.getMonthSchedules(
                dateRange,
                Settings.getInstance().isShowSolarTerm,
                Settings.getInstance().isShowHoliday,
            ),
        )
    }

    private fun appendWidgetSchedules(
        dateRange: LocalDateRange,
        result: ArrayList<MonthSchedule>,
        widgetScheduleCalendar: WidgetScheduleCalendar,
    ) {
        result.addAll(
            annualLoader.getMonthSchedules(
                dateRange,
                widgetScheduleCalendar.isShowSolarTerm,
                widgetScheduleCalendar.isShowHoliday,
            ),
        )
    }

    private fun appendSimpleEvents(
        range: LocalDateRange,
        includeCompleteTodo: Boolean,
        calendarIds: ArrayList<Long>,
        result: ArrayList<MonthSchedule>,
    ) {
        val events = ArrayList<SimpleEvent>()
        // The cursor may be null. use closes it in every case, and an empty cursor fails
        // moveToFirst and adds nothing.
        val cursor = queryEventCursor(range, includeCompleteTodo, calendarIds)
        val mapper: CursorMapper<SimpleEvent> = SimpleEvent.mapper()
        cursor.use {
            if (it != null && it.moveToFirst()) {
                do {
                    val event = mapper.map(it)
                    if (!isOutOfRange(event, range)) {
                        events.add(event)
                    }
                } while (it.moveToNext())
            }
        }

        // mergeUniqueEvents runs on the list already filtered by range, and each remaining event
        // is then expanded into one or more schedules built for the range.
        events.mergeUniqueEvents().forEach { event ->
            result.addAll(event.toMonthSchedules(range))
        }
    }

    private fun appendLunarSchedules(
        dateRange: LocalDateRange,
        result: ArrayList<MonthSchedule>,
        showLunar: Boolean = Settings.getInstance().isShowLunar,
    ) {
        result.addAll(lunarLoader.getLunarSchedules(dateRange, showLunar))
    }

    private fun appendTodoSchedules(
        dateRange: LocalDateRange,
        todoCalendarIds: ArrayList<Long>,
        result: ArrayList<MonthSchedule>,
    ) {
        val scheduleList = todoLoader.loadMonthSchedules(dateRange, todoCalendarIds)
        result.addAll(scheduleList)
    }

    private fun SimpleEvent.toMonthSchedules(range: LocalDateRange): List<MonthSchedule> {
        // Repeating events are expanded by RepeatRRuleParser together with their habit completion
        // dates, while single events are split into pieces by week through MonthFilter.
        return if (hasRepeatRule) {
            RepeatRRuleParser.getMonthSchedules(withHabitCompleteDates(this), range)
        } else {
            MonthFilter.run { splitByWeek(range) }
        }
    }

    fun withHabitCompleteDates(event: SimpleEvent): SimpleEventWithHabitCompleteDates {
        val dates = event.getHabitCompleteDates()
        return SimpleEventWithHabitCompleteDates(event, dates)
    }

    /**
     * Non-habit events get no dates. For timed events, each completion date is paired with the
     * event's start time in its own zone, converted with toClockZone and reduced to a date, so the
     * day can shift when the two zones differ. For example, a 23:00 start in a zone behind the
     * clock zone lands on the following day.
     */
    private fun SimpleEvent.getHabitCompleteDates(): List<LocalDate> {
        val habitCompleteDates =
            if (type.isHabit()) {
                habitRepository.getExDates(eventId).filterNotNull()
            } else {
                emptyList()
            }

        return if (!isAllDay) {
            habitCompleteDates.map {
                val dateTime = ZonedDateTime.of(it, startDateTime.toLocalTime(), zoneId)
                dateTime.toClockZone().toLocalDate()
            }
        } else {
            habitCompleteDates
        }
    }

    private fun getTodoCalendarDao(): TodoCalendarDAO {
        return todoCalendarDaoLazy.value
    }

    /**
     * Repeating events are always kept, which leaves their occurrences to RepeatRRuleParser. Other
     * events are dropped only when they lie entirely before or after the range, so an event that
     * overlaps either edge by one day stays.
     */
    private fun isOutOfRange(
        event: SimpleEvent,
        range: LocalDateRange,
    ): Boolean {
        val eventStartDate = event.startDate
        val eventEndDate = event.endDate
        val outsideRange =
            eventStartDate.isAfter(range.end) || eventEndDate.isBefore(range.start)
        return !event.hasRepeatRule && outsideRange
    }

    private fun queryEventCursor(
        range: LocalDateRange,
        includeCompleteTodo: Boolean,
        calendarIds: ArrayList<Long>,
    ): Cursor? {
        return scheduleCursorLoader.queryLocalDatesFiltered(
            range.start,
            range.end,
            includeCompleteTodo,
            calendarIds,
        )
    }

    /**
     * If sorting throws, for example when Collections.sort detects an inconsistent comparator, the
     * list is logged and returned in whatever order it has at that moment instead of failing the
     * load.
     */
    private fun sortSchedules(result: ArrayList<MonthSchedule>) {
        try {
            Collections.sort(result, MonthScheduleComparator())
        } catch (e: Exception) {
            MonthScheduleLoaderLogger.logUnsortedSchedules(result, e)
        }
    }

    private fun createTodoCalendarDao(): TodoCalendarDAO {
        return DatabaseFactory.todoCalendarDAO()
    }

    @WorkerThread
    fun loadWidgetSchedules(
        range: LocalDateRange,
        widgetCalendar: WidgetScheduleCalendar,
        isTodoCompleteVisible: Boolean = Settings.getInstance().isTodoCompleteVisible,
    ): List<MonthSchedule> {
        // Copied so the id list handed to the query is separate from widgetCalendar's own
        // collection.
        val calendarIds = ArrayList(widgetCalendar.calendarIds)
        val result: ArrayList<MonthSchedule> = ArrayList<MonthSchedule>()

        // A failure in the annual, event or to-do step is logged and skips the steps after it, but
        // anything already appended is kept, and lunar entries and sorting still run.
        try {
            if (!widgetCalendar.excludeAnnual) {
                appendWidgetSchedules(range, result, widgetCalendar)
            }

            appendSimpleEvents(range, isTodoCompleteVisible, calendarIds, result)

            val isContainDefaultCalendar =
                WidgetCalendarIds.containsDefaultCalendar(calendarIds)

            if (isContainDefaultCalendar) {
                val defaultTodoCalendar = getTodoCalendarDao().findDefault()
                // Falls back to -1L when findDefault returns null, and appendTodoSchedules is
                // still called with that single id.
                val defaultCalendarId = defaultTodoCalendar?.todoCalendarId ?: -1L
                appendTodoSchedules(range, arrayListOf(defaultCalendarId), result)
            }
        } catch (e: Exception) {
            Timber.tag("MonthScheduleLoader").e(e, "Failed to load")
        }

        val showLunar = widgetCalendar.isShowLunar
        appendLunarSchedules(range, result, showLunar)

        sortSchedules(result)

        return result
    }

    @WorkerThread
    fun loadSchedules(
        range: LocalDateRange,
        visibleCalendarIds: ArrayList<Long>,
        includeCompleteTodo: Boolean,
    ): List<MonthSchedule> {
        val result = ArrayList<MonthSchedule>()

        // There is no try block here, so an exception from any source propagates to the caller and
        // the partial list is discarded.
        appendSettingsSchedules(range, result)
        appendSimpleEvents(range, includeCompleteTodo, visibleCalendarIds, result)
        appendTodoSchedules(
            range,
            TodoCalendarContainer.getVisibleCalendarIds(),
            result,
        )
        // Uses the default showLunar argument, which is read from Settings at call time.
        appendLunarSchedules(range, result)

        sortSchedules(result)

        return result
    }
}
