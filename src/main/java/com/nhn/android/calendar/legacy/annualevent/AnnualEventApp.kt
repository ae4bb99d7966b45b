package com.nhn.android.calendar.legacy.annualevent

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import com.nhn.android.calendar.core.model.annual.SimpleAnnualEvent
import com.nhn.android.calendar.core.model.date.YearRange
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResourceList

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.time.LocalDate

object AnnualEventApp {
    /**
     * Resolved through the Hilt entry point on every access, so each call looks up the singleton
     * manager again instead of keeping a reference here.
     */
    private val manager: AnnualEventManager
        get() {
            val context = ContextLocator.getApplicationContext()
            val entryPoint = EntryPoints.get(context, AnnualEventAppEntryPoint::class.java)
            return entryPoint.getAnnualEventManager()
        }

    /**
     * Loads all the annual events for the start and end years of the given range into memory.
     * (UI) 쓰레드에서 호출하면 ANR 위험이 있으므로 주의 사항
     *
     * @param range 단위: 년
     */
    @JvmStatic
    @WorkerThread
    fun populateAnnualEvents(range: YearRange, includingSolarTerm: Boolean) {
        // Read once so that both loads go to the same manager instance.
        val manager = this.manager

        // Only range.start and range.end are loaded; years between them load lazily on first
        // lookup.
        manager.loadYears(range)
        manager.loadSolarTerms(range, includingSolarTerm)
    }

    /**
     * Store the corresponding country code for the given time zone.
     * The country code should be written in ISO 3166-1 alpha-2 format.
     *
     * @param tzId A time zone identifier available in [java.util.TimeZone.getAvailableIDs]
     * @param countryCode A country code
     * @see getCountryCode
     */
    @JvmStatic
    fun addCountryCode(tzId: String, countryCode: String) {
        val manager = this.manager

        manager.putCountryCode(tzId, countryCode)
    }

    /**
     * Returns an [AnnualEvent] built from the first event of the given date that is not a solar term
     * and the first solar term of that date.
     *
     * @see getAnnualUIResourceList
     */
    @JvmStatic
    fun getAnnualEvent(date: LocalDate): AnnualEvent {
        val manager = this.manager

        val events = manager.getEvents(date)
        // Solar terms are split out so that one date can carry both a holiday and a solar term;
        // the first of each group is used.
        val countryGroup = events.filterNot { it.annualEventType == AnnualEventType.SOLARTERMS }
        val solarTermGroup = events.filter { it.annualEventType == AnnualEventType.SOLARTERMS }

        val country = countryGroup.firstOrNull()
        val solarTerm = solarTermGroup.firstOrNull()

        // With no events for the date, both names are null and the custom-theme flag falls back to
        // false.
        return AnnualEvent(
            country?.content,
            country?.isCustomTheme ?: false,
            solarTerm?.content,
        )
    }

    /**
     * 전달받은 날짜의 연중 행사 정보를 반환한다.
     * 하루에 공휴일이 1개 이상인 경우가 없으므로 첫 번째의 공휴일 배열 값을 반환한다.
     */
    @JvmStatic
    fun getAnnualUIResourceList(date: LocalDate): AnnualUIResourceList {
        val manager = this.manager

        val events = manager.getEvents(date)
        val countryGroup = events.filterNot { it.annualEventType == AnnualEventType.SOLARTERMS }
        val solarTermGroup = events.filter { it.annualEventType == AnnualEventType.SOLARTERMS }

        val country = countryGroup.firstOrNull()
        val solarTerm = solarTermGroup.firstOrNull()

        return AnnualUIResourceList(country, solarTerm)
    }

    /**
     * Retrieves the corresponding country code for the given timeZone.
     *
     * @param tzId the timeZone ID in [java.util.TimeZone.getAvailableIDs]
     * @see addCountryCode
     */
    @JvmStatic
    fun getCountryCode(tzId: String): String? {
        val manager = this.manager

        return manager.getCountryCode(tzId)
    }

    /**
     * Returns true if the given date is a holiday.
     *
     * @see getAnnualEvent
     */
    @JvmStatic
    fun isHoliday(date: LocalDate): Boolean {
        val manager = this.manager

        // Any event counts, solar terms included, so this can be true even when the first
        // non-solar-term event is not custom-themed.
        return manager.getEvents(date).any { it.isCustomTheme }
    }

    /**
     * If [includeSolarTerm] is true and [date] is a solar term, return its name.
     * Otherwise, return null.
     */
    @MainThread
    @JvmStatic
    @JvmOverloads
    fun getSolarTerm(date: LocalDate, includeSolarTerm: Boolean = Settings.getInstance().isShowSolarTerm): String? {
        // Returns before the manager is looked up, so hidden solar terms cost nothing.
        if (!includeSolarTerm) {
            return null
        }

        val manager = this.manager

        return manager.getSolarTerm(date)
    }

    /**
     * If [includeHoliday] is set to true and [date] has an event that is not a solar term,
     * returns that event. Otherwise, returns a [SimpleAnnualEvent] object that solely
     * encapsulates the solar term.
     *
     * @return a [SimpleAnnualEvent] object, which is a simpler version of [AnnualEvent].
     */
    @JvmStatic
    @JvmOverloads
    fun getSimpleAnnualEvent(
        date: LocalDate,
        includeHoliday: Boolean = Settings.getInstance().isShowHoliday,
        includeSolarTerm: Boolean = Settings.getInstance().isShowSolarTerm,
    ): SimpleAnnualEvent {
        // A non-solar-term event takes precedence; the solar term is used only when holidays are
        // excluded or none exists for the date.
        if (includeHoliday) {
            val holiday = manager.findNonSolarTerm(date)

            if (holiday != null) {
                return SimpleAnnualEvent().apply {
                    // A non-solar-term event that is not custom-themed still shows its name, but
                    // without the holiday flag.
                    isHoliday = holiday.isCustomTheme
                    annualEvent = holiday.content
                }
            }
        }

        return SimpleAnnualEvent().apply {
            isHoliday = false
            // Null when includeSolarTerm is false or the date has no solar term.
            annualEvent = getSolarTerm(date, includeSolarTerm)
        }
    }

    @JvmStatic
    fun clear() {
        manager.clear()
    }

    /**
     * Lets this object, which Hilt cannot inject, pull the manager from the singleton component.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface AnnualEventAppEntryPoint {
        fun getAnnualEventManager(): AnnualEventManager
    }
}
