/*
 * Orders month schedules for display, first by the type's own priority and then, among equal
 * priorities, by rules for each category that end in start time and then createDate. Lunar entries
 * are also forced ahead of solar-term entries whatever their type priorities say. The private
 * helpers form a chain: compareAnnualPriority falls back to compareByDate, and compareByDate falls
 * back to compareDateTime.
 */
package com.nhn.android.calendar.feature.main.month.logic

import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.schedule.ScheduleType

import java.util.Comparator

class MonthScheduleComparator : Comparator<MonthSchedule> {
    private fun compareDateTime(
        o1: MonthSchedule,
        o2: MonthSchedule,
    ): Int {
        // A schedule without createDate sorts before one that has it. Two missing values tie.
        return if (o1.createDate != null && o2.createDate != null) {
            o1.createDate!!.compareTo(o2.createDate!!)
        } else if (o1.createDate != null) {
            1
        } else if (o2.createDate != null) {
            -1
        } else {
            0
        }
    }

    private fun compareByDate(
        o1: MonthSchedule,
        o2: MonthSchedule,
    ): Int {
        val result = o1.originStartDateTime.compareTo(o2.originStartDateTime)
        return if (result == 0) {
            compareDateTime(o1, o2)
        } else {
            result
        }
    }

    /**
     * A missing annualEventType counts as priority 0. For example, p1 = 2 and p2 = 0 returns 1,
     * which places o2 first, and only equal priorities fall through to the date comparison.
     */
    private fun compareAnnualPriority(
        o1: MonthSchedule,
        o2: MonthSchedule,
    ): Int {
        val p1 =
            if (o1.annualEventType != null) {
                o1.annualEventType!!.priority()
            } else {
                0
            }
        val p2 =
            if (o2.annualEventType != null) {
                o2.annualEventType!!.priority()
            } else {
                0
            }
        return when {
            p1 < p2 -> -1
            p1 > p2 -> 1
            else -> compareByDate(o1, o2)
        }
    }

    override fun compare(
        o1: MonthSchedule,
        o2: MonthSchedule,
    ): Int {
        val result = o1.type.comparePriority(o2.type)
        if (result == 0) {
            if (o1.type == ScheduleType.ANNUAL && o2.type == ScheduleType.ANNUAL) {
                return compareAnnualPriority(o1, o2)
            } else if (o1.type == ScheduleType.ANNIVERSARY || o1.type == ScheduleType.TODO) {
                return compareByDate(o1, o2)
            } else if (o1.isDays && o2.isDays) {
                return compareByDate(o1, o2)
            } else if (o1.isDays) {
                return -1
            } else if (o2.isDays) {
                return 1
            } else if (o1.isAllDay && o2.isAllDay) {
                return compareByDate(o1, o2)
            } else if (o1.isAllDay) {
                return -1
            } else if (o2.isAllDay) {
                return 1
            } else {
                return compareByDate(o1, o2)
            }
        } else if (o1.type == ScheduleType.LUNAR && o2.isSolarTerms) {
            return -1
        } else if (o2.type == ScheduleType.LUNAR && o1.isSolarTerms) {
            return 1
        }
        return result
    }
}
