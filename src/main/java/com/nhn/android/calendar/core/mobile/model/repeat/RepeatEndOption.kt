/*
 * Describes how a repeat ends: never, on a solar or lunar end date, or after a count.
 */
package com.nhn.android.calendar.core.mobile.model.repeat

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.legacy.datetime.Datetime

/**
 * Sealed, so a when over it needs no else.
 */
sealed class RepeatEndOption {

    object None : RepeatEndOption()

    data class SolarDateEndOption(
        val solarEndDate: Datetime,
    ) : RepeatEndOption()

    data class LunarDateEndOption(
        val lunarEndDate: LunarDatetime,
    ) : RepeatEndOption()

    data class CountEndOption(
        val endCount: Int,
    ) : RepeatEndOption()
}
