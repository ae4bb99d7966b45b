/*
 * Caches annual UI resources per year, grouped by their exact start instant in milliseconds.
 * loadYear fetches a whole year from AnnualUiResourceLoader once and stores it. getResources loads
 * its year if needed and then looks up the instant. Puts and reads of the year map take its lock.
 */
package com.nhn.android.calendar.common.annualevent

import android.util.LongSparseArray
import android.util.SparseArray
import com.nhn.android.calendar.common.schedule.loader.AnnualUiResourceLoader
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.ui.schedule.AnnualUIResource

class AnnualEventLoader(annualUiResourceLoader: AnnualUiResourceLoader) {

    /**
     * Maps year to start millis to the resources starting at that instant.
     */
    private val resourcesByYear = SparseArray<LongSparseArray<MutableList<AnnualUIResource>>>()

    private val resourceLoader = annualUiResourceLoader

    fun clear() {
        resourcesByYear.clear()
    }

    fun getResources(datetime: Datetime): List<AnnualUIResource> {
        val year = datetime.year

        loadYear(year)

        return synchronized(resourcesByYear) {
            if (resourcesByYear.indexOfKey(year) >= 0) {
                // Matches only when datetime.millis equals a resource's originStart.millis; any
                // other instant gives an empty list.
                resourcesByYear[year]?.get(datetime.millis) ?: mutableListOf()
            } else {
                mutableListOf()
            }
        }
    }

    /**
     * Returns the live map itself rather than a copy.
     */
    val cache: SparseArray<LongSparseArray<MutableList<AnnualUIResource>>>
        get() = resourcesByYear

    fun loadYear(year: Int) {
        if (resourcesByYear.indexOfKey(year) >= 0) {
            return
        }

        // Filled completely before the lock is taken, so readers only ever see a finished year.
        // Elements that are not AnnualUIResource are dropped.
        val resourceContainer = LongSparseArray<MutableList<AnnualUIResource>>()
        resourceLoader.getYearUiResources(year)
            .filterIsInstance<AnnualUIResource>()
            .forEach { addToContainer(it, resourceContainer) }

        synchronized(resourcesByYear) {
            resourcesByYear.put(year, resourceContainer)
        }
    }

    private fun addToContainer(
        it: AnnualUIResource,
        resourceContainer: LongSparseArray<MutableList<AnnualUIResource>>
    ) {
        val millis = it.originStart.millis
        // Resources that share a start instant go into one list, in the order the loader returned
        // them.
        val list = if (resourceContainer.indexOfKey(millis) >= 0) {
            resourceContainer.get(millis)
        } else {
            mutableListOf<AnnualUIResource>().also {
                resourceContainer.put(millis, it)
            }
        }
        list.add(it)
    }
}
