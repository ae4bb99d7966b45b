/*
 * Static entry point for annual events such as holidays and solar terms, backed by one
 * AnnualEventManager. Every call goes through the manager getter, which reads AppComponents on
 * each access, so reset and later lookups reach the same object. prefetchRange fills the caches
 * ahead of time; otherwise a lookup for a year that is not cached loads that year on the caller's
 * thread.
 */
package com.nhn.android.calendar.common.annualevent

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.model.SimpleAnnualEvent
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange

object AnnualEventApp {

    @JvmStatic
    fun putCountryCode(tzId: String, countryCode: String) {
        manager.putCountryCode(tzId, countryCode)
    }

    @JvmStatic
    fun reset() {
        appManager.clear()
    }

    private val manager: AnnualEventManager
        get() = appManager

    /**
     * Defaults are read from Settings at each call. With holidays hidden, isHoliday is false and
     * the name is the solar term, or null when that setting is off. With holidays shown, the lunar
     * flag is unused and the name comes from getDisplayEvent.
     */
    @JvmStatic
    @JvmOverloads
    fun getAnnualEventFull(
        datetime: Datetime,
        isShowHoliday: Boolean = Settings.getInstance().isShowHoliday,
        isShowLunarOrSolarTerm: Boolean = Settings.getInstance().isShowLunarOrSolarTerm
    ): SimpleAnnualEvent {
        return if (!isShowHoliday) {
            SimpleAnnualEvent().apply {
                this.isHoliday = false
                this.annualEventName = getSolarTerm(datetime, isShowLunarOrSolarTerm)
            }
        } else {
            manager.getDisplayEvent(datetime)?.let {
                SimpleAnnualEvent().apply {
                    this.isHoliday = isHoliday(datetime)
                    this.annualEventName = it.content
                }
            } ?: SimpleAnnualEvent()
        }
    }

    @JvmStatic
    fun getCountryCode(tzId: String): String? {
        return manager.getCountryCode(tzId)
    }

    @JvmStatic
    @MainThread
    @JvmOverloads
    fun getSolarTerm(
        datetime: Datetime,
        isShowLunarOrSolarTerm: Boolean = Settings.getInstance().isShowLunarOrSolarTerm
    ): String? {
        if (!isShowLunarOrSolarTerm) {
            return null
        }
        return manager.getSolarTerm(datetime)
    }

    @JvmStatic
    fun isHoliday(datetime: Datetime): Boolean {
        // True when any event starting at this exact instant is a holiday; no events gives false.
        return manager.getEvents(datetime).any { it.isHoliday }
    }

    private val appManager: AnnualEventManager
        get() = AppComponents.k()

    @JvmStatic
    @WorkerThread
    fun prefetchRange(searchRange: DatetimeRange, isShowLunarOrSolarTerm: Boolean) {
        // Only the start and end years are loaded, so middle years of a longer range load on
        // demand later.
        manager.run {
            loadRange(searchRange)
            loadSolarTerms(searchRange, isShowLunarOrSolarTerm)
        }
    }
}
