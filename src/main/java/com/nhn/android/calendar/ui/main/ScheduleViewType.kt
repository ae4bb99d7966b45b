/*
 * Maps the stored string codes "0" and "1" to the dual and week schedule views, and lets each
 * constant build its own fragment. Callers resolve a code through get and then call createFragment
 * on the result.
 */
package com.nhn.android.calendar.ui.main

import androidx.fragment.app.Fragment
import com.nhn.android.calendar.ui.main.dual.DualViewMainFragment
import com.nhn.android.calendar.ui.main.week.WeekViewFragment
import org.apache.commons.lang3.StringUtils

enum class ScheduleViewType(val value: String) {
    DUAL("0") {
        override fun createFragment(): Fragment {
            return DualViewMainFragment()
        }
    },
    WEEK("1") {
        override fun createFragment(): Fragment {
            return WeekViewFragment()
        }
    };

    abstract fun createFragment(): Fragment

    companion object {

        // Falls back to DUAL when no type matches the given value
        @JvmStatic
        operator fun get(value: String): ScheduleViewType {
            return values()
                    .firstOrNull { StringUtils.equals(it.value, value) } ?: DUAL
        }
    }
}
