package com.nhn.android.calendar.legacy.annualevent

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread

import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.date.YearRange
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResource

import java.time.LocalDate

/**
 * Holidays and solar terms are cached separately, though both read from the same resource loader.
 */
class AnnualEventManager(annualUiResourceLoader: AnnualUiResourceLoader) {
    private val countryCodes = HashMap<String, String>()
    private val eventLoader = AnnualEventLoader(annualUiResourceLoader)
    private val solarTermLoader = SolarTermLoader(annualUiResourceLoader)

    fun putCountryCode(tzId: String, countryCode: String) {
        // A later call for the same tzId replaces the earlier country code.
        countryCodes[tzId] = countryCode
    }

    /**
     * Clears holidays, country codes and solar terms together.
     */
    @Synchronized
    fun clear() {
        eventLoader.clear()
        countryCodes.clear()
        solarTermLoader.clear()
    }

    /**
     * Returns the first [AnnualUIResource] of this [LocalDate] that is not a solar term, or null if there is none.
     */
    fun findNonSolarTerm(date: LocalDate): AnnualUIResource? {
        // The first match follows the order in which events were added for that day.
        return getEvents(date).firstOrNull { it.annualEventType != AnnualEventType.SOLARTERMS }
    }

    fun getEvents(date: LocalDate): List<AnnualUIResource> {
        // Loads and caches the whole year on a miss, so this can block.
        return eventLoader.getResources(date)
    }

    fun getCountryCode(tzId: String): String? {
        return countryCodes[tzId]
    }

    /**
     * If this [LocalDate] is a solar term, returns its name. Otherwise, returns null.
     */
    @MainThread
    fun getSolarTerm(date: LocalDate): String? {
        return solarTermLoader.getSolarTermByDate(date)
    }

    /**
     * Returns true if the [toDate] year is already loaded to the internal cache.
     *
     * @param toDate 단위: 년
     */
    @VisibleForTesting
    fun isYearLoaded(toDate: Int): Boolean {
        // True even when the year was loaded with no events, since an empty index is still stored.
        return eventLoader.cache.indexOfKey(toDate) >= 0
    }

    /**
     * 전달 받은 시작과 끝의 년도의 연중 행사 정보를 캐시에 등록한다.
     * (UI) 쓰레드에서 호출하면 ANR 위험이 있으므로 주의 사항
     */
    @WorkerThread
    fun loadYears(range: YearRange) {
        // Years strictly between start and end are not loaded here.
        loadYear(range.start)
        loadYear(range.end)
    }

    /**
     * 전달받은 년도의 연중 행사 정보를 캐시에 등록한다.
     * (UI) 쓰레드에서 호출하면 ANR 위험이 있으므로 주의 사항
     *
     * @param year 년도
     */
    @WorkerThread
    fun loadYear(year: Int) {
        eventLoader.loadYear(year)
    }

    /**
     * 전달받은 시작과 끝의 년도의 24 절기 행사 정보를 캐시에 등록한다.
     * (UI) 쓰레드에서 호출하면 ANR 위험이 있으므로 주의 사항
     */
    @WorkerThread
    fun loadSolarTerms(range: YearRange, includingSolarTerm: Boolean) {
        // As with loadYears, only the two end years are loaded.
        solarTermLoader.loadYear(range.start, includingSolarTerm)
        solarTermLoader.loadYear(range.end, includingSolarTerm)
    }
}
