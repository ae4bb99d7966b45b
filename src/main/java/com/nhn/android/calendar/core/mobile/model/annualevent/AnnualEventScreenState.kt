/*
 * Holds a day's holiday and solar-term names and picks one to show, preferring the holiday name.
 */
package com.nhn.android.calendar.core.mobile.model.annualevent

data class AnnualEventScreenState(
    val holidayAnnualEvent: String? = null,
    val solarTermAnnualEvent: String? = null,
    val isHoliday: Boolean = false,
) {
    val displayEventName: String
        get() {
            return holidayAnnualEvent ?: solarTermAnnualEvent ?: ""
        }

    /**
     * Unlike displayEventName, a hidden holiday falls through to the solar-term name. If neither
     * is both enabled and present, this returns an empty string.
     */
    fun getFilteredEventName(isDisplayHoliday: Boolean, isDisplaySolarTerm: Boolean): String {
        if (isDisplayHoliday && holidayAnnualEvent != null) {
            return holidayAnnualEvent
        }
        if (isDisplaySolarTerm && solarTermAnnualEvent != null) {
            return solarTermAnnualEvent
        }
        return ""
    }
}
