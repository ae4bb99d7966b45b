/*
 * Combines the holiday loader, the solar term loader and a map from time zone to country code
 * behind one object. Reads are passed to the loaders, which load a missing year synchronously.
 * loadRange and loadSolarTerms prefetch the first and last years of a range. clear empties all
 * three, so the next lookup reloads from AnnualUiResourceLoader.
 */
package com.nhn.android.calendar.common.annualevent

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.common.schedule.loader.AnnualUiResourceLoader
import com.nhn.android.calendar.model.type.AnnualEventType
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.ui.schedule.AnnualUIResource

class AnnualEventManager(annualUiResourceLoader: AnnualUiResourceLoader) {

    /**
     * Keyed by time zone id; a repeated put replaces the earlier code.
     */
    private val countryCodes = HashMap<String, String>()

    private val eventLoader = AnnualEventLoader(annualUiResourceLoader)

    private val solarTermLoader = SolarTermLoader(annualUiResourceLoader)

    fun putCountryCode(tzId: String, countryCode: String) {
        countryCodes[tzId] = countryCode
    }

    @Synchronized
    fun clear() {
        eventLoader.clear()
        countryCodes.clear()
        solarTermLoader.clear()
    }

    fun getDisplayEvent(datetime: Datetime): AnnualUIResource? {
        val events = getEvents(datetime)

        // Prefer any event other than a solar term; fall back to the first one.
        val displayEventCandidate = events.firstOrNull {
            it.annualEventType != AnnualEventType.SOLARTERMS
        }

        // Example: [SOLARTERMS a, holiday b] gives b, [SOLARTERMS a] gives a, and no events gives
        // null.
        return displayEventCandidate ?: events.firstOrNull()
    }

    fun getEvents(datetime: Datetime): List<AnnualUIResource> = eventLoader.getResources(datetime)

    fun getCountryCode(tzId: String): String? = countryCodes[tzId]

    @MainThread
    fun getSolarTerm(datetime: Datetime): String? = solarTermLoader.getSolarTerm(datetime)

    @VisibleForTesting
    fun isYearLoaded(year: Int): Boolean = eventLoader.cache.indexOfKey(year) >= 0

    @WorkerThread
    fun loadRange(searchRange: DatetimeRange) {
        // A range within one year loads only once, because the second call returns early at the
        // cache check.
        loadYear(searchRange.start.year)
        loadYear(searchRange.end.year)
    }

    @WorkerThread
    fun loadYear(year: Int) {
        eventLoader.loadYear(year)
    }

    @WorkerThread
    fun loadSolarTerms(range: DatetimeRange, isShowLunarOrSolarTerm: Boolean) {
        // The flag only matters for a year that is not cached yet. A cached year keeps the terms
        // built with the earlier flag until clear.
        solarTermLoader.loadYear(range.start.year, isShowLunarOrSolarTerm)
        solarTermLoader.loadYear(range.end.year, isShowLunarOrSolarTerm)
    }

}
