/*
 * Parses a stored view setting string, and every input maps to DUAL.
 */
package com.nhn.android.calendar.core.model.schedule

enum class ScheduleViewType(val value: String) {

    DUAL("0");

    companion object {

        fun fromValue(value: String): ScheduleViewType {
            return values().find { value == it.value } ?: DUAL
        }
    }
}
