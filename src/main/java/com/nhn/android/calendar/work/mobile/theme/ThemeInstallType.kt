/*
 * Maps stored strings to the home or widget install target.
 */
package com.nhn.android.calendar.work.mobile.theme

enum class ThemeInstallType(val value: String) {
    HOME("home"),
    WIDGET("widget"),
    ;

    companion object {
        /**
         * Returns null for null or unmatched text.
         */
        fun fromValue(value: String?): ThemeInstallType? =
            entries.firstOrNull { it.value == value }
    }
}
