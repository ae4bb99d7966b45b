/*
 * Works out a week-aligned date window from a month, and sorts schedules into per-week buckets
 * keyed by each week's start millis. groupSchedulesByWeek first creates one bucket per week step,
 * then scans the buckets in ascending key order and files each schedule once, in the first week
 * that holds its start or its end.
 */
package com.nhn.android.calendar.support.container

import androidx.collection.LongSparseArray

import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.ui.schedule.UIEventResource

object WeekContainerUtils {

    /**
     * Steps one week at a time while strictly before end, so an end exactly three weeks after
     * start yields three keys, each paired with a fresh ArrayList.
     */
    private fun createWeekBuckets(start: Datetime, end: Datetime): LongSparseArray<MutableList<UIEventResource>> {
        val buckets = LongSparseArray<MutableList<UIEventResource>>()
        var current = start
        while (current.millis < end.millis) {
            buckets.n(current.timeMillis, ArrayList())
            current = current.plusWeeks(1)
        }
        return buckets
    }

    @JvmStatic
    fun getWeekRange(datetime: Datetime): DatetimeRange {
        val weekStartSetting = isWeekStartSetting()
        val start = datetime.clone().setDayOfMonth(1)
        val end = datetime.plusMonths(1)
        val endOfMonth: Datetime
        if (weekStartSetting) {
            start.setDayOfWeek(1)
            val endMonth = end.setDayOfMonth(end.maxDayOfMonth)
            endOfMonth = endMonth.setDayOfWeek(1)
        } else {
            start.moveToWeekdayIndex(1)
            val endMonth = end.setDayOfMonth(end.maxDayOfMonth)
            endOfMonth = endMonth.moveToWeekdayIndex(1)
        }
        // Adding a week and taking off one second ends the range on the last second of
        // endOfMonth's week.
        return DatetimeRange(start, endOfMonth.addWeeks(1).addSeconds(-1))
    }

    private fun isWeekStartSetting(): Boolean = Settings.getInstance().weekStart == 1

    @JvmStatic
    fun groupSchedulesByWeek(
        start: Datetime,
        end: Datetime,
        scheduleList: List<UIEventResource>
    ): LongSparseArray<MutableList<UIEventResource>> {
        val weeklySchedules = createWeekBuckets(start, end)
        scheduleList.forEach forSchedules@{ resource ->
            for (i in 0 until weeklySchedules.size()) {
                val weekStartMillis = weeklySchedules.keyAt(i)
                val weekEndMillis = Datetime(weekStartMillis).addWeeks(1).addSeconds(-1).timeMillis

                if (weekStartMillis <= resource.start.timeMillis &&
                    weekEndMillis >= resource.start.timeMillis
                ) {
                    weeklySchedules.get(weekStartMillis)?.add(resource)
                    return@forSchedules
                }

                // Reached only when the start lies outside this inclusive week. An event starting
                // before the first bucket and ending in the third lands in the third, and an event
                // with both ends outside every week is dropped.
                if (weekStartMillis <= resource.end.timeMillis &&
                    weekEndMillis >= resource.end.timeMillis
                ) {
                    weeklySchedules.get(weekStartMillis)?.add(resource)
                    return@forSchedules
                }
            }
        }
        return weeklySchedules
    }
}
