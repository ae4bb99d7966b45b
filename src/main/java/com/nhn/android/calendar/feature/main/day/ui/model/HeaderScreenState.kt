/*
 * Holds the day header's date together with its annual-event and weather states, and works out the
 * lunar details once, when the object is built.
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import com.nhn.android.calendar.core.datetime.extension.toLunarDatetimeOrNull
import com.nhn.android.calendar.core.datetime.lunar.formatMonthDayShort
import com.nhn.android.calendar.core.mobile.model.annualevent.AnnualEventScreenState

import java.time.LocalDate

import javax.annotation.concurrent.Immutable

@Immutable
data class HeaderScreenState(
    val date: LocalDate = LocalDate.now(),
    val annualEventScreenState: AnnualEventScreenState = AnnualEventScreenState(),
    val weatherScreenState: WeatherScreenState = WeatherScreenState(),
) {

    /**
     * This runs at construction, so a copy with a new date computes it again. A date that has no
     * lunar conversion gives null, which makes shouldShowLunarText false even when the setting is
     * on.
     */
    private val lunarText: String? = run {
        val dateTime = date.toLunarDatetimeOrNull() ?: return@run null
        "${dateTime.formatMonthDayShort()}."
    }

    private val lunarHoliday: Boolean = run {
        date.toLunarDatetimeOrNull()?.isLeap ?: false
    }

    fun getLunarText(): String? {
        return lunarText
    }

    fun shouldShowLunarText(isSettingOn: Boolean): Boolean {
        return isSettingOn && lunarText != null
    }

    fun isLunarHoliday(): Boolean {
        return lunarHoliday
    }
}
