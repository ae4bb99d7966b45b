/*
 * A process-wide MonthResourceCache that can be reached as an object instead of through injection.
 * All callers share one holder, so a put from one place is seen by every other caller until clear.
 */
package com.nhn.android.calendar.core.mobile.data.util

import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import java.time.LocalDate

// Forwards every call to the cache of a holder that is created on first use.
object CoreMonthResourceCache : MonthResourceCache {
    /**
     * by lazy is synchronized by default, so the holder is built only once even if the first calls
     * race.
     */
    private val holder by lazy { MonthResourceCacheHolder() }

    override fun getAll(): Map<LocalDate, List<SimpleScheduleResource>> {
        return holder.monthResourceCache.getAll()
    }

    override fun put(key: LocalDate, value: List<SimpleScheduleResource>) {
        holder.monthResourceCache.put(key, value)
    }

    override fun contains(firstDayOfWeek: LocalDate): Boolean {
        return holder.monthResourceCache.contains(firstDayOfWeek)
    }

    override fun clear() {
        holder.monthResourceCache.clear()
    }

    override fun get(firstDayOfWeek: LocalDate): List<SimpleScheduleResource> {
        return holder.monthResourceCache.get(firstDayOfWeek)
    }
}
