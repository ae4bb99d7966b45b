package com.nhn.android.calendar.legacy.annualevent

import android.util.LongSparseArray
import android.util.SparseArray

import com.nhn.android.calendar.legacy.model.ui.AnnualUIResource

import java.time.LocalDate

/**
 * This class stores the calendar resources like holidays or solar terms when they are loaded,
 * providing efficient access to them.
 */
class AnnualEventLoader(
    private val annualUiResourceLoader: AnnualUiResourceLoader,
) {
    /**
     * Keyed by year, then by epoch day. A year entry means that year was loaded, even if it holds
     * no events.
     */
    val cache = SparseArray<LongSparseArray<List<AnnualUIResource>>>()

    private fun addToIndex(event: AnnualUIResource, index: LongSparseArray<List<AnnualUIResource>>) {
        // An event without a date throws here and aborts the load of the whole year.
        val day = requireNotNull(event.date) { "AnnualUIResource.date must not be null" }.toEpochDay()
        val list = if (index.indexOfKey(day) >= 0) {
            // The cast holds because every list in the index is created as a mutable list below.
            index[day] as MutableList<AnnualUIResource>
        } else {
            mutableListOf<AnnualUIResource>().also { index.put(day, it) }
        }
        list += event
    }

    fun clear() {
        cache.clear()
    }

    /**
     * Note that if the year for this date hadn't been loaded, it will be immediately loaded and cached.
     * (UI) 쓰레드에서 호출하면 ANR 위험이 있으므로 주의 사항
     */
    fun getResources(date: LocalDate): List<AnnualUIResource> {
        val year = date.year
        loadYear(year)

        // An empty list is returned when the year has no entry or the day has no events.
        synchronized(cache) {
            if (cache.indexOfKey(year) < 0) {
                return mutableListOf()
            }

            val yearIndex = cache[year] ?: return mutableListOf()

            return yearIndex[date.toEpochDay()] ?: mutableListOf()
        }
    }

    /**
     * Loads all events from a year to memory cache.
     * Synchronizes on the cache for a better safety.
     *
     * @param year 단위: 년
     */
    fun loadYear(year: Int) {
        // Check if the year is already cached.
        if (cache.indexOfKey(year) >= 0) {
            return
        }

        val yearCache = LongSparseArray<List<AnnualUIResource>>()

        annualUiResourceLoader.getEventsForYear(year).filterIsInstance<AnnualUIResource>()
            .forEach { addToIndex(it, yearCache) }

        // Only the put is locked; the year is built outside it, so two concurrent callers may both
        // load the same year and the later put wins.
        synchronized(cache) {
            cache.put(year, yearCache)
        }
    }
}
