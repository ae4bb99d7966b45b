/*
 * Names two split modes, NONE and WEEK, with no behavior attached.
 */
package com.nhn.android.calendar.common.schedule

enum class ScheduleSplitType {
    NONE,
    WEEK
}
