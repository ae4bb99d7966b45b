/*
 * Builds a map from week-start dates to schedule resources for a two-month window, filling a
 * shared week cache. First, resolveRange trims off leading weeks already cached, or returns null
 * when none are left to load. Next, the remaining range is fetched, grouped into weekly buckets,
 * written to the cache and timed for the performance tracker. The caller always gets a copy of the
 * whole cache, not only the weeks just loaded.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.common.performace.MonthlyScheduleLoadInfo
import com.nhn.android.calendar.core.common.performace.PerformanceTracker
import com.nhn.android.calendar.core.common.performace.SpeedPerformance
import com.nhn.android.calendar.core.datetime.extension.endOfMonth
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.isOnOrBefore
import com.nhn.android.calendar.core.datetime.extension.nextOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.getStartDate
import java.time.LocalDate
import javax.inject.Inject

/**
 * 월간 캘린더에서 리소스 리스트를 캐시 우선으로 가져와 준다.
 */
class GetMonthResourceMapUseCase @Inject constructor(
    private val monthResourceCache: MonthResourceCache,
    private val getMonthResource: GetMonthResourceUseCase,
    private val performanceTracker: PerformanceTracker,
) {
    /**
     * Keys are start, start+7, start+14… while strictly before end, each with an empty list. If
     * start equals end, no keys are made.
     */
    private fun createWeekMap(start: LocalDate, end: LocalDate): MutableMap<LocalDate, MutableList<SimpleScheduleResource>> {
        val map = hashMapOf<LocalDate, MutableList<SimpleScheduleResource>>()

        var startOfWeek = start
        while (startOfWeek.toEpochDay() < end.toEpochDay()) {
            map[startOfWeek] = mutableListOf()
            startOfWeek = startOfWeek.plusWeeks(1)
        }

        return map
    }

    /**
     * The window runs from the week start on or before the first of this month to the week end on
     * or after the last day of next month, so it spans two whole months.
     */
    private fun resolveRange(date: LocalDate, useCache: Boolean = true): LocalDateRange? {
        val firstDayOfTheMonth = date.firstDayOfMonth()

        var startOfWeek = firstDayOfTheMonth.previousOrSameDayOfWeek()
        val nextMonth = firstDayOfTheMonth.plusMonths(1)
        val endOfNextMonth = nextMonth.endOfMonth()
        val endOfMonth = endOfNextMonth.nextOrSameDayOfWeek()

        // With the cache on, leading weeks already cached are skipped one at a time. Only a
        // continuous cached prefix is skipped, so a gap later in the window is reloaded from its
        // first missing week onward. If every week through endOfMonth is cached, null means
        // nothing needs loading.
        while (useCache && startOfWeek.isOnOrBefore(endOfMonth) && monthResourceCache.contains(startOfWeek)) {
            startOfWeek = startOfWeek.plusWeeks(1)
            if (startOfWeek.isAfter(endOfMonth)) {
                return null
            }
        }

        return LocalDateRange.of(startOfWeek, endOfMonth)
    }

    /**
     * Every week key gets a list, even with no resources, so empty weeks are also cached
     * afterwards.
     */
    private fun groupByDate(module: LocalDateRange, scheduleResources: List<SimpleScheduleResource>): Map<LocalDate, MutableList<SimpleScheduleResource>> {
        val weeks = createWeekMap(module.start, module.end)
        scheduleResources.forEach {
            val scheduleDate = it.getStartDate()
            addToDateBucket(weeks, scheduleDate, it)
        }
        return weeks
    }

    private fun loadResourceMap(module: LocalDateRange): Map<LocalDate, List<SimpleScheduleResource>> {
        val resourceMapBuilder = performanceTracker.builder()
        resourceMapBuilder.setStartToNow()

        var scheduleCount = 0
        // Each week's list goes into the cache under its start date and replaces any earlier
        // entry. The lists' sizes add up to the logged schedule count.
        val weeks = groupByDate(module, getMonthResource.getMonthResources(module))
        weeks.forEach { (weekOfStartDate, resources) ->
            scheduleCount += resources.size
            monthResourceCache.put(weekOfStartDate, resources)
        }
        resourceMapBuilder.setEndToNow()

        logPerformance(resourceMapBuilder.build(), scheduleCount)

        // Returns the whole cache, so weeks from earlier loads outside this range are included.
        return monthResourceCache.all.toMap()
    }

    private fun addToDateBucket(
        buckets: Map<LocalDate, MutableList<SimpleScheduleResource>>,
        date: LocalDate,
        simpleScheduleResource: SimpleScheduleResource,
    ) {
        // A resource goes to a week whose key lies on or before its start date and whose
        // nextOrSameDayOfWeek lies on or after it. A resource that matches no key is dropped
        // without error.
        val entry = buckets.entries.find {
            date in it.key.rangeTo(it.key.nextOrSameDayOfWeek())
        }

        entry?.value?.add(simpleScheduleResource)
    }

    /**
     * When the tracker's builder gives no performance record, nothing is tracked.
     */
    private fun logPerformance(performance: SpeedPerformance?, scheduleCount: Int) {
        performance?.let {
            performanceTracker.track(
                MonthlyScheduleLoadInfo(
                    it.start,
                    it.end,
                    scheduleCount,
                ),
            )
        }
    }

    /**
     * A null range means every week is already cached, so the cache is returned without querying
     * GetMonthResourceUseCase.
     */
    fun getResourceMap(localDate: LocalDate, useCache: Boolean): Map<LocalDate, List<SimpleScheduleResource>> {
        val module = resolveRange(localDate, useCache)
        return when (module) {
            null -> monthResourceCache.all.toMap()
            else -> loadResourceMap(module)
        }
    }
}
