/*
 * Caches solar term names per year, keyed by each term's start instant in milliseconds. loadYear
 * builds the map for a year once, from AnnualUiResourceLoader's lunar resources. getSolarTerm
 * loads its year if needed and returns the first name at that exact instant. Puts take the year
 * map's lock.
 */
package com.nhn.android.calendar.common.annualevent

import android.util.LongSparseArray
import android.util.SparseArray
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.common.schedule.loader.AnnualUiResourceLoader
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.ui.schedule.AnnualUIResource

class SolarTermLoader(annualUiResourceLoader: AnnualUiResourceLoader) {

    /**
     * Maps year to start millis to term names, kept in loader order.
     */
    private val solarTermsByYear = SparseArray<LongSparseArray<MutableList<String>>>()

    private val resourceLoader = annualUiResourceLoader

    fun clear() {
        solarTermsByYear.clear()
    }

    fun getSolarTerm(datetime: Datetime): String? {
        val year = datetime.year
        val millis = datetime.millis

        loadYear(year)

        if (solarTermsByYear.indexOfKey(year) < 0) {
            return null
        }

        return solarTermsByYear[year]?.let {
            if (it.indexOfKey(millis) < 0) {
                // Returns from getSolarTerm itself, not just from the lambda, because let is
                // inline.
                return null
            }
            it[millis].firstOrNull()
        }
    }

    @WorkerThread
    fun loadYear(year: Int, isShowLunarOrSolarTerm: Boolean = Settings.getInstance().isShowLunarOrSolarTerm) {
        if (solarTermsByYear.indexOfKey(year) >= 0) {
            return
        }

        val solarTerms = buildSolarTerms(year, isShowLunarOrSolarTerm)

        synchronized(solarTermsByYear) {
            solarTermsByYear.put(year, solarTerms)
        }
    }

    private fun buildSolarTerms(year: Int, isShowLunarOrSolarTerm: Boolean): LongSparseArray<MutableList<String>> {
        return LongSparseArray<MutableList<String>>().apply {
            resourceLoader.getYearLunarUiResources(year, isShowLunarOrSolarTerm)
                .filterIsInstance<AnnualUIResource>()
                .forEach {
                    val millis = it.originStart.millis

                    // A new list from getOrCreateList is not in the map yet, so put attaches it;
                    // for an existing key, put stores the same list again. Example: two terms at
                    // one instant give [first, second], and getSolarTerm returns first.
                    getOrCreateList(this, millis).also { list ->
                        list.add(it.content)
                        put(millis, list)
                    }
                }
        }
    }

    private fun getOrCreateList(
        solarTerms: LongSparseArray<MutableList<String>>,
        key: Long
    ): MutableList<String> {
        return if (solarTerms.indexOfKey(key) >= 0) {
            solarTerms[key]
        } else {
            // Not inserted here; the caller puts it into the map.
            mutableListOf()
        }
    }
}
