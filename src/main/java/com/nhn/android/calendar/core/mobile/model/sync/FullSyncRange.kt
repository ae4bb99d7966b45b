/*
 * Pairs each full-sync range with the string stored in preferences and a second string, ndsValue.
 * get() turns a stored preference string back into a range.
 */
package com.nhn.android.calendar.core.mobile.model.sync

import kotlin.jvm.JvmField

enum class FullSyncRange(val preferenceValue: String, val ndsValue: String) {
    WEEK_2("4", "2week"),

    MONTH_1("5", "1month"),

    MONTH_3("6", "3month"),

    MONTH_6("7", "6month"),

    YEAR_1("8", "1year"),

    YEAR_2("9", "2year"),

    ALL("0", "all");

    companion object {
        @JvmField
        val DEFAULT = MONTH_3

        @JvmStatic
        fun get(preferenceValue: String): FullSyncRange {
            // Unmatched strings fall back to MONTH_3 instead of throwing: "6" gives MONTH_3, "0"
            // gives ALL, and "x" also gives MONTH_3.
            return entries.firstOrNull { it.preferenceValue == preferenceValue } ?: DEFAULT
        }
    }
}
