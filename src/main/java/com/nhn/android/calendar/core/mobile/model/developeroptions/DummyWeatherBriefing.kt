/*
 * Developer-option list of fake weather briefings; toArrays gives names in ordinal order, so a
 * picked index can be passed to get.
 */
package com.nhn.android.calendar.core.mobile.model.developeroptions

enum class DummyWeatherBriefing {
    OFF,
    RAIN,
    SNOW,
    YELLOW_DUST,
    DUST_VERY_BAD;


    companion object {
        /**
         * Matches hour to ordinal, so 2 gives SNOW and anything outside 0–4 falls back to OFF.
         */
        @JvmStatic
        fun get(hour: Int) = entries.find { it.ordinal == hour } ?: OFF

        @JvmStatic
        fun toArrays() = entries.map { it.name }.toTypedArray()
    }
}
