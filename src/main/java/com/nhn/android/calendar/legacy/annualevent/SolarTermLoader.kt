/*
 * Caches solar-term names by year and day for lookups by date. getSolarTermByDate first loads the
 * date's year through loadYear. That call asks AnnualUiResourceLoader for the year's solar terms
 * and groups their names by epoch day. Later lookups for that year are served from the cache until
 * clear() empties it. Only the first name stored for a day is returned.
 */
package com.nhn.android.calendar.legacy.annualevent

import android.util.LongSparseArray
import android.util.SparseArray
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResource
import java.time.LocalDate

/**
 * 향력 절기를 로딩하는 로더.
 */
class SolarTermLoader(private val annualUiResourceLoader: AnnualUiResourceLoader) {

    /**
     * The outer key is the year. The inner key is the epoch day, and its value is that day's names
     * in loader order.
     */
    private val cacheByYear = SparseArray<LongSparseArray<List<String>>>()

    fun clear() {
        cacheByYear.clear()
    }

    fun getSolarTermByDatetime(datetime: Datetime): String? = getSolarTermByDate(datetime.toLocalDate())

    fun getSolarTermByDate(date: LocalDate): String? {
        val year = date.year
        // For example, 2024-01-01 gives epoch day 19723, the same key loadSolarTerms stores.
        val dayMillis = date.toEpochDay()
        loadYear(year)
        if (cacheByYear.indexOfKey(year) >= 0) {
            return cacheByYear.get(year)?.get(dayMillis)?.firstOrNull()
        }
        return null
    }

    private fun getOrCreateList(
        array: LongSparseArray<List<String>>,
        key: Long
    ): MutableList<String> {
        // Returns a mutable copy, so appending does not touch the stored list until put replaces
        // it.
        return array.get(key)?.toMutableList() ?: mutableListOf()
    }

    private fun loadSolarTerms(year: Int, showSolarTerms: Boolean): LongSparseArray<List<String>> {
        val solarTermArray = LongSparseArray<List<String>>()
        val events =
            annualUiResourceLoader.getSolarTermsForYear(year, showSolarTerms).filterIsInstance<AnnualUIResource>()

        events.forEach { event ->
            val annualDate = event.date
            // A null date throws IllegalArgumentException, which aborts loading the whole year.
            requireNotNull(annualDate) { "AnnualUIResource.annualDate must not be null" }
            val date = annualDate.toEpochDay()
            val solarEvents = getOrCreateList(solarTermArray, date)
            solarEvents += event.content.orEmpty()
            solarTermArray.put(date, solarEvents)
        }
        return solarTermArray
    }

    @WorkerThread
    fun loadYear(year: Int, showSolarTerms: Boolean = Settings.getInstance().isShowSolarTerm) {
        // Each year loads only once, with the showSolarTerms value at that moment. If it was off,
        // an empty array is cached and stays until clear().
        if (cacheByYear.indexOfKey(year) < 0) {
            val solarTermArray = loadSolarTerms(year, showSolarTerms)
            synchronized(cacheByYear) {
                cacheByYear.put(year, solarTermArray)
            }
        }
    }
}
