/*
 * Loads month-view schedules for a window covering the given month and the next, groups them into
 * week buckets keyed by each week's start epoch day, and stores each week in the shared month
 * resource cache. Main-thread callers use load. It records the request as pending and runs
 * buildScheduleMap on the IO dispatcher inside the application coroutine scope. Back on the main
 * thread it clears the loading flag, invokes the callback and may launch the pending request
 * again. getLoadRange skips leading weeks already cached so only the rest is queried, while
 * loadForWidget reuses the week grouping without touching the cache.
 */
package com.nhn.android.calendar.feature.main.month.logic

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.collection.LongSparseArray
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.datetime.extension.endOfMonth
import com.nhn.android.calendar.core.datetime.extension.isOnOrBefore
import com.nhn.android.calendar.core.datetime.extension.nextOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.data.model.WidgetScheduleCalendar
import com.nhn.android.calendar.core.mobile.data.util.CoreMonthResourceCache
import com.nhn.android.calendar.core.mobile.datastore.DisposablePreferences
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.mobile.widget.core.WidgetLogger
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.support.performance.MonthlyScheduleLoadAction
import com.nhn.android.calendar.support.performance.Performance
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MonthScheduleLoaderEngine {

    /**
     * Single loader shared by the month-view and widget paths.
     */
    private val loader = MonthScheduleLoader()
    /**
     * True from launchLoad until the result or failure is handled on the main thread; while set,
     * load only records its request as pending.
     */
    private var loading = false
    /**
     * Holds the latest request from load; a newer call replaces an older one, so of the calls made
     * during one run only the last callback is kept.
     */
    private var pendingRequest: MonthScheduleLoadRequest? = null

    @JvmStatic
    fun clear() {
        // Emptying the shared cache makes the next cached getLoadRange return the whole window
        // instead of skipping weeks.
        CoreMonthResourceCache.clear()
    }

    /**
     * Returns null when the cache already holds every week from start through end.
     */
    fun getLoadRange(dateTime: Datetime, useCache: Boolean = true): LocalDateRange? {
        // The window runs from the week containing the 1st of the given month to the week
        // containing the last day of the following month.
        val date = dateTime.clone().setDayOfMonth(1).toLocalDate3()
        var start = date.previousOrSameDayOfWeek()
        val end = date.plusMonths(1).endOfMonth().nextOrSameDayOfWeek()

        // Only leading cached weeks are skipped; the first uncached week ends the loop, so later
        // weeks are queried again even if they are cached.
        while (useCache &&
            start.isOnOrBefore(end) &&
            CoreMonthResourceCache.contains(start)
        ) {
            start = start.plusWeeks(1)

            if (start.isAfter(end)) {
                return null
            }
        }

        return LocalDateRange.of(start, end)
    }

    fun buildScheduleMap(
        dateTime: Datetime,
        useCache: Boolean = true,
        visibleCalendarIds: ArrayList<Long> = CalendarUIContainer.getInstance().getVisibleCalendarIds(),
        resourceCache: MonthResourceCache = CoreMonthResourceCache,
    ): LongSparseArray<List<MonthSchedule>> {
        // A null range means every week is cached, so no query runs; either way the returned map
        // holds every cached week, not only this window.
        val searchRange = getLoadRange(dateTime, useCache) ?: return resourceCache.getAll().toEpochDayMap()
        // Measure the load time once and report it together with the number of loaded schedules
        Performance.measureMonthlyScheduleLoad {
            cacheWeeklySchedules(searchRange, visibleCalendarIds, resourceCache)
        }

        return resourceCache.getAll().toEpochDayMap()
    }

    private fun cacheWeeklySchedules(
        searchRange: LocalDateRange,
        visibleCalendarIds: ArrayList<Long>,
        resourceCache: MonthResourceCache,
    ): Int {
        // Every week in the range gets an entry, empty lists included, so weeks without schedules
        // also count as cached for getLoadRange.
        val scheduleMap = groupSchedulesByWeek(searchRange, loadSchedules(searchRange, visibleCalendarIds))
        var scheduleCount = 0
        for (index in 0 until scheduleMap.size()) {
            val epochDay = scheduleMap.keyAt(index)
            val value = scheduleMap.get(epochDay) ?: mutableListOf()
            scheduleCount += value.size
            resourceCache.put(
                LocalDate.ofEpochDay(epochDay),
                value.toSimpleScheduleResources(),
            )
        }
        return scheduleCount
    }

    @MainThread
    fun load(
        dateTime: Datetime,
        useCache: Boolean = true,
        callback: (LongSparseArray<List<MonthSchedule>>) -> Unit = {},
    ) {
        // Without login nothing is loaded and the callback is never invoked.
        if (LoginSupport.isLoggedIn().not()) {
            return
        }

        val request = createRequest(dateTime, useCache, callback)
        // Recorded even when the load starts right away, so processPendingRequest can compare it
        // against the finished request.
        pendingRequest = request
        if (loading) {
            return
        }
        launchLoad(request, callback)
    }

    @WorkerThread
    fun loadForWidget(
        searchRange: LocalDateRange,
        widgetCalendar: WidgetScheduleCalendar,
    ): LongSparseArray<MutableList<MonthSchedule>> {
        // Failures are logged and turned into an empty map, so widget callers see no exception.
        return try {
            groupSchedulesByWeek(searchRange, loadWidgetSchedules(searchRange, widgetCalendar))
        } catch (e: Exception) {
            WidgetLogger.logScheduleFailure(
                tag = "MonthWidget",
                e = e,
            )
            LongSparseArray()
        }
    }

    private fun createRequest(
        dateTime: Datetime,
        useCache: Boolean,
        callback: (LongSparseArray<List<MonthSchedule>>) -> Unit,
    ): MonthScheduleLoadRequest {
        val pending = pendingRequest
        // A pending uncached load of the same month is not downgraded to a cached one
        val resolvedUseCache =
            if (pending != null && dateTime == pending.dateTime && (!useCache || !pending.useCache)) false else useCache
        return MonthScheduleLoadRequest(
            dateTime = dateTime,
            useCache = resolvedUseCache,
            callback = callback,
        )
    }

    /**
     * Data-class equality compares dateTime, useCache and callback, so a later load with a new
     * lambda counts as a different request.
     */
    private fun shouldReload(request: MonthScheduleLoadRequest): Boolean {
        val pending = pendingRequest ?: return false
        return pending != request || pending.useCache.not()
    }

    private fun processPendingRequest(request: MonthScheduleLoadRequest) {
        if (shouldReload(request)) {
            val pending = pendingRequest ?: return
            val newRequest = createRequest(pending.dateTime, pending.useCache, pending.callback)
            // Cleared before launching so a load call made during the new run becomes the next
            // pending request.
            pendingRequest = null
            launchLoad(newRequest, newRequest.callback)
        } else {
            pendingRequest = null
        }
    }

    @WorkerThread
    private fun loadSchedules(
        range: LocalDateRange,
        visibleCalendarIds: ArrayList<Long>,
    ): List<MonthSchedule> = loader.loadSchedules(
        range = range,
        visibleCalendarIds = visibleCalendarIds,
        includeCompleteTodo = Settings.getInstance().isTodoCompleteVisible,
    )

    @WorkerThread
    private fun loadWidgetSchedules(
        range: LocalDateRange,
        widgetCalendar: WidgetScheduleCalendar,
    ): List<MonthSchedule> = loader.loadWidgetSchedules(
        range = range,
        widgetCalendar = widgetCalendar,
    )

    @Synchronized
    private fun launchLoad(
        request: MonthScheduleLoadRequest,
        callback: (LongSparseArray<List<MonthSchedule>>) -> Unit,
    ) {
        // Set before launching so load calls arriving in the meantime only update pendingRequest.
        loading = true
        EntryPoints.get(
            CalendarApplication.context,
            MonthScheduleLoaderEngineEntryPoint::class.java,
        )
            .getApplicationScope()
            .launch {
                val scheduleMap = try {
                    withContext(Dispatchers.IO) {
                        buildScheduleMap(request.dateTime, request.useCache)
                    }
                } catch (e: Exception) {
                    // On failure the flag is reset on the main thread and the exception rethrown;
                    // the callback and pending request are not processed.
                    CoroutineScope(Dispatchers.Main).launch {
                        loading = false
                    }
                    throw e
                }

                // Flag reset, callback and pending handling run on the main thread in this order,
                // so the callback runs before any follow-up launch.
                CoroutineScope(Dispatchers.Main).launch {
                    loading = false
                    callback.invoke(scheduleMap)
                    processPendingRequest(request)
                }
            }
    }

    /**
     * One load call: the month, whether cached weeks may be skipped, and the receiver of the
     * resulting map.
     */
    data class MonthScheduleLoadRequest(
        val dateTime: Datetime,
        val useCache: Boolean,
        val callback: (LongSparseArray<List<MonthSchedule>>) -> Unit,
    )

    /**
     * A schedule whose start date falls in no bucket, for example before the range, is left out of
     * the result; the work grows with schedules times weeks.
     */
    fun groupSchedulesByWeek(
        searchRange: LocalDateRange,
        scheduleList: List<MonthSchedule>,
    ): LongSparseArray<MutableList<MonthSchedule>> {
        return createWeekBuckets(
            from = searchRange.start,
            to = searchRange.end,
        ).also { scheduleMap ->
            scheduleList.forEach { schedule ->
                val scheduleStartDate = schedule.startDate
                // LongSparseArray keeps keys sorted, so buckets are tried from the earliest week
                // onward.
                for (index in 0 until scheduleMap.size()) {
                    val key = scheduleMap.keyAt(index)
                    val weekStart = LocalDate.ofEpochDay(key)
                    // Week end comes from the week start and is inclusive in the check below.
                    val weekEnd = weekStart.nextOrSameDayOfWeek()

                    val weekBucket = scheduleMap.get(key)
                    if (weekBucket != null) {
                        val scheduleEpochDay = scheduleStartDate.toEpochDay()
                        if (key <= scheduleEpochDay && scheduleEpochDay <= weekEnd.toEpochDay()) {
                            weekBucket.add(schedule)
                            // 구간이 일주일을 초과하는 일정도 가장 처음 시작 요일에 추가.
                            break
                        }
                    }
                }
            }
        }
    }

    private fun createWeekBuckets(
        from: LocalDate,
        to: LocalDate,
    ): LongSparseArray<MutableList<MonthSchedule>> {
        return LongSparseArray<MutableList<MonthSchedule>>().also { result ->
            var currentDate = from

            // Keys step by 7 days while below to, which is excluded: from epoch day 0 to 20 gives
            // 0, 7 and 14; from on or after to gives an empty map.
            while (currentDate.toEpochDay() < to.toEpochDay()) {
                result.put(currentDate.toEpochDay(), mutableListOf())
                currentDate = currentDate.plusWeeks(1)
            }
        }
    }

    /**
     * Lets this object, which is not injected, obtain the application-scoped CoroutineScope from
     * Hilt's singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MonthScheduleLoaderEngineEntryPoint {
        @ApplicationScope
        fun getApplicationScope(): CoroutineScope
    }
}
