/*
 * Chooses how the day view is shown and builds the matching fragment for a given Datetime. Each
 * choice is stored as the string "0" or "1".
 */
package com.nhn.android.calendar.feature.main.day.ui.model

import androidx.fragment.app.Fragment

import com.nhn.android.calendar.feature.main.day.ui.DayViewFragment
import com.nhn.android.calendar.feature.main.day.ui.time.TimeViewFragment
import com.nhn.android.calendar.legacy.datetime.Datetime

import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringUtils

enum class DayViewType(val value: String) {
    DAY_LIST("0"),
    TIME_LINE("1"),

    ;

    fun createFragment(datetime: Datetime): Fragment {
        return when (this) {
            DAY_LIST -> DayViewFragment.newInstance(datetime)
            TIME_LINE -> TimeViewFragment.newInstance(datetime)
        }
    }

    companion object {

        @JvmStatic
        fun get(value: String?): DayViewType {
            if (StringUtils.equals(TIME_LINE.value, value)) {
                return TIME_LINE
            }
            return DAY_LIST
        }
    }
}
