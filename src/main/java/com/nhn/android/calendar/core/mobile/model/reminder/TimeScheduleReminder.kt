package com.nhn.android.calendar.core.mobile.model.reminder

/**
 * 시간일정의 알림시각 값을 정의합니다.
 */
sealed interface TimeScheduleReminder {

    data object OnTime : TimeScheduleReminder

    data object FiveMinuteAgo : TimeScheduleReminder

    data object TenMinuteAgo : TimeScheduleReminder

    data object FifteenMinuteAgo : TimeScheduleReminder

    data object ThirtyMinuteAgo : TimeScheduleReminder

    data object OneHourAgo : TimeScheduleReminder

    data object TwoHourAgo : TimeScheduleReminder

    data object ThreeHourAgo : TimeScheduleReminder

    data object TwelveHourAgo : TimeScheduleReminder

    data object OneDayAgo : TimeScheduleReminder

    data object TwoDayAgo : TimeScheduleReminder

    data object OneWeekAgo : TimeScheduleReminder

    /**
     * Owns the ordered reminder list. A reminder's index is its position in that list, and indexOf
     * and getReminder convert between the two.
     */
    companion object {
        val tenMinuteAgo: TenMinuteAgo = TenMinuteAgo

        /** A new calendar's time-schedule reminder. */
        val defaultReminder: TimeScheduleReminder get() = tenMinuteAgo

        // The list order defines the indices, for example OnTime is 0, OneHourAgo is 5 and
        // OneWeekAgo is 11. Inserting an entry shifts every later index.
        val reminders: List<TimeScheduleReminder> = listOf(
            OnTime, FiveMinuteAgo, tenMinuteAgo, FifteenMinuteAgo, ThirtyMinuteAgo, OneHourAgo,
            TwoHourAgo, ThreeHourAgo, TwelveHourAgo, OneDayAgo, TwoDayAgo, OneWeekAgo,
        )

        /** A null reminder, or one absent from the list, gives -1. */
        fun indexOf(reminder: TimeScheduleReminder?): Int = if (reminder == null) -1 else reminders.indexOf(reminder)

        /** Any negative index, including the -1 from indexOf, gives null. */
        fun getReminder(index: Int): TimeScheduleReminder? = if (index < 0) null else reminders[index]
    }
}
