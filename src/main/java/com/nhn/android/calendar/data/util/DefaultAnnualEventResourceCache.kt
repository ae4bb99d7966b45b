/*
 * Keeps annual-event resources in memory by year, then by date. The suspend reads and the write
 * take a coroutine Mutex, while clear and the write also lock the map's own monitor.
 */
package com.nhn.android.calendar.data.util

import com.nhn.android.calendar.core.model.annual.AnnualEventResource
import java.time.LocalDate
import java.time.Year
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DefaultAnnualEventResourceCache @Inject constructor() : AnnualEventResourceCache {

    /**
     * 캐시 데이터를 보호하기 위한 Mutex
     */
    private val mutex = Mutex()
    private val cacheByYear = HashMap<Year, Map<LocalDate, List<AnnualEventResource>>>()

    override fun getAllResources() = cacheByYear

    override suspend fun isYearCached(year: Year): Boolean = mutex.withLock {
        cacheByYear.containsKey(year)
    }

    override suspend fun getYearResources(year: Year): Map<LocalDate, List<AnnualEventResource>> =
        mutex.withLock {
            // A year that was never stored gives a fresh empty map, and that map is not added to
            // the cache.
            cacheByYear[year] ?: LinkedHashMap()
        }

    override fun clear() = synchronized(cacheByYear) { cacheByYear.clear() }

    override suspend fun getResourcesForDate(date: LocalDate): List<AnnualEventResource> {
        // For 2024-03-01 this looks up year 2024 and then that date's list, and gives an empty
        // list if either is missing.
        val yearResources = getYearResources(Year.of(date.year))
        return yearResources[date] ?: emptyList()
    }

    override suspend fun putYearResources(
        year: Year,
        resources: Map<LocalDate, List<AnnualEventResource>>,
    ) = mutex.withLock {
        // Replaces any earlier map for the year as a whole instead of merging it date by date.
        synchronized(cacheByYear) { cacheByYear[year] = resources }
    }
}
