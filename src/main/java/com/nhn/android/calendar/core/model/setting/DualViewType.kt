/*
 * Maps a stored string code to month, dual or day view mode, resolving unknown codes to MONTH.
 */
package com.nhn.android.calendar.core.model.setting

enum class DualViewType(val value: String) {
    MONTH("0"), DUAL("1"), DAY("2");
    companion object {
        @JvmStatic
        fun get(value: String): DualViewType {
            // get("1") gives DUAL, and get("9") gives MONTH.
            return DualViewType.entries.firstOrNull { it.value == value } ?: MONTH
        }
    }
}
