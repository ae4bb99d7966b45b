/*
 * An injectable in-memory MonthResourceCache that keys lists of schedules by date in a
 * ConcurrentHashMap.
 */
package com.nhn.android.calendar.core.mobile.data.util

import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class DefaultMonthResourceCache @Inject constructor() : MonthResourceCache {
    private val cache = ConcurrentHashMap<LocalDate, List<SimpleScheduleResource>>()
    private val cacheView = cache

    override fun getAll(): Map<LocalDate, List<SimpleScheduleResource>> {
        // This returns the live map itself, so callers see later puts and clears.
        return cacheView
    }

    override fun put(key: LocalDate, value: List<SimpleScheduleResource>) {
        cache[key] = value
    }

    override fun contains(firstDayOfWeek: LocalDate): Boolean {
        return getAll().containsKey(firstDayOfWeek)
    }

    override fun clear() {
        cache.clear()
    }

    override fun get(firstDayOfWeek: LocalDate): List<SimpleScheduleResource> {
        // A missing key gives a new empty list, never null.
        return getAll()[firstDayOfWeek] ?: mutableListOf()
    }
}
