/*
 * Models whether an event date is solar, lunar or leap-lunar by its database code, and converts
 * that code to a LunarType.
 */
package com.nhn.android.calendar.core.model.schedule

import com.nhn.android.calendar.core.model.date.LunarType

enum class EventDateType(val dbCode: Int) {

    SOLAR(0),
    LUNAR(1),
    LEAP(2);

    fun toLunarType(): LunarType {
        return LunarType.of(dbCode)
    }

    fun isSolar(): Boolean {
        return this == SOLAR
    }

    fun isLunar(): Boolean {
        // LEAP also counts as lunar, since every non-SOLAR value returns true.
        return this != SOLAR
    }

    fun isLeap(): Boolean {
        return this == LEAP
    }

    companion object {

        @JvmStatic
        operator fun get(dbCode: Int): EventDateType {
            // Unknown codes are read as SOLAR.
            return values().find { it.dbCode == dbCode } ?: SOLAR
        }
    }
}
