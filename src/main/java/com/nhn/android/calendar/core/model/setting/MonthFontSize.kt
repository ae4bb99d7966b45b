/*
 * Maps a stored key to a month-view font size, defaulting to MEDIUM when no key matches.
 */
package com.nhn.android.calendar.core.model.setting

enum class MonthFontSize(val key: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
    ;

    companion object {
        fun fromKey(key: String): MonthFontSize {
            // Matching is case-sensitive, so "Small" yields MEDIUM.
            return entries.find { it.key == key } ?: MEDIUM
        }
    }
}
