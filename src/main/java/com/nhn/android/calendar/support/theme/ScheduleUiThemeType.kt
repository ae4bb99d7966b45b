/*
 * Names the schedule views a theme style can be requested for.
 */
package com.nhn.android.calendar.support.theme

enum class ScheduleUiThemeType {
    MONTH,
    WEEK,
    DAY,
    TIMELINE
}
