/*
 * Lists the reminder choices for all-day schedules as twelve data objects under one sealed
 * interface, so a when over them can be exhaustive without an else branch. The companion object
 * exposes MiddayBeforeDay as the default.
 */
package com.nhn.android.calendar.core.mobile.model.reminder

/**
 * A closed set of reminder options for all-day schedules.
 */
sealed interface AllDayScheduleReminder {

    data object MiddayBefore2Day : AllDayScheduleReminder

    data object MiddayBeforeDay : AllDayScheduleReminder

    data object MiddayBeforeWeek : AllDayScheduleReminder

    data object MiddayDay : AllDayScheduleReminder

    data object MidnightDay : AllDayScheduleReminder

    data object At5AmOnTheDay : AllDayScheduleReminder

    data object At6AmOnTheDay : AllDayScheduleReminder

    data object At7AmOnTheDay : AllDayScheduleReminder

    data object At8AmOnTheDay : AllDayScheduleReminder

    data object At9AmOnTheDay : AllDayScheduleReminder

    data object At10AmOnTheDay : AllDayScheduleReminder

    data object At11AmOnTheDay : AllDayScheduleReminder

    companion object {
        /** A new calendar's all-day reminder. */
        val defaultReminder: MiddayBeforeDay = MiddayBeforeDay

        /**
         * Returns whatever defaultReminder holds, so both names always give the same object, and
         * the declared type ties both to MiddayBeforeDay.
         */
        val middayBeforeDay: MiddayBeforeDay get() = defaultReminder
    }
}
