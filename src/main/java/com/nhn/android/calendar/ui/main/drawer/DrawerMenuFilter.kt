/*
 * Supplies the drawer's toggle state. The holiday and lunar/solar-term flags come from a Settings
 * instance, while whether lunar options apply and which title is shown depend on CalendarTime
 * time-zone checks.
 */
package com.nhn.android.calendar.ui.main.drawer

import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.util.ResourceUtils

class DrawerMenuFilter {

    private val settings: Settings = Settings()

    /**
     * Shows the lunar-plus-season-date title only in the special time zone, and the lunar-only
     * title otherwise.
     */
    val visibilityTitle: String
        get() = if (isSeasonDateVisible) {
            ResourceUtils.getString(R.string.lunardate_seasondate_visibility_title)
        } else {
            ResourceUtils.getString(R.string.lunardate_visibility_title)
        }

    private val isSeasonDateVisible: Boolean
        get() = CalendarTime.getInstance()
                .isSpecialTimeZone

    fun isHolidayVisible(): Boolean {
        return settings.isShowHoliday
    }

    fun isAnyLunarDateVisible(): Boolean {
        // Uses the non-short-circuit `or`, so all three time-zone checks run even when the first
        // is true.
        return CalendarTime.getInstance().isSpecialTimeZone or
                CalendarTime.getInstance().isTaiwanTimeZone or
                CalendarTime.getInstance().isChinaTimeZone
    }

    fun isLunarSeasonVisible(): Boolean {
        return settings.isShowLunarOrSolarTerm
    }
}
