/*
 * Sorts UIEventResource items in two stages. compare first ranks them by schedule type through
 * comparePriority and puts null types last. Items whose types tie go to compareTieBreak. That step
 * orders annual items by annualEventType priority and puts multi-day events ahead of single-day
 * ones. It then puts all-day schedules ahead of timed ones, and finally orders by displayStart and
 * then displayEnd. compareStartDatetime is a separate public entry that orders by start, and
 * subclasses can run it before compare. The class is Serializable with a fixed serialVersionUID,
 * so comparator instances can be stored inside serialized collections.
 */
package com.nhn.android.calendar.core.mobile.data.loader.comparator

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.ui.AnnualUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.io.Serializable

open class ScheduleComparator : Comparator<UIEventResource>, Serializable {

    /**
     * Last-resort key on displayEnd: a present end sorts before a missing one, so null ends go
     * last, and two nulls count as equal.
     */
    private fun compareByDatetime(source: UIEventResource, target: UIEventResource): Int {
        val sourceDatetime = source.displayEnd
        val targetDatetime = target.displayEnd

        return when {
            sourceDatetime != null && targetDatetime != null -> sourceDatetime.compareTo(targetDatetime)
            sourceDatetime != null -> -1
            targetDatetime != null -> 1
            else -> 0
        }
    }

    /**
     * Used once both items are already tied. An all-day item goes ahead of a timed one; two
     * all-day items, or two timed ones, are then ordered by start and end.
     */
    private fun compareAllDayFirst(source: UIEventResource, target: UIEventResource): Int {
        return when {
            bothAllDay(source, target) -> compareEndDatetime(source, target)
            source.type?.isAllDaySchedule() == true -> -1
            target.type?.isAllDaySchedule() == true -> 1
            else -> compareEndDatetime(source, target)
        }
    }

    private fun compareTieBreak(source: UIEventResource, target: UIEventResource): Int {
        return when {
            bothAnnual(source, target) -> compareAnnualPriority(source, target)
            isAnniversaryOrTodo(source) -> compareAllDayFirst(source, target)
            bothMultiDay(source, target) -> compareAllDayFirst(source, target)
            source.isMultiDay -> -1
            target.isMultiDay -> 1
            else -> compareAllDayFirst(source, target)
        }
    }

    /**
     * Despite its name, this orders by displayStart first and falls back to displayEnd only when
     * the starts are equal or both null. A missing start sorts after a present one.
     */
    private fun compareEndDatetime(source: UIEventResource, target: UIEventResource): Int {
        val sourceStartDateTime = source.displayStart
        val targetStartDateTime = target.displayStart
        return when {
            sourceStartDateTime == null && targetStartDateTime == null -> compareByDatetime(source, target)
            sourceStartDateTime == null -> 1
            targetStartDateTime == null -> -1
            else -> {
                val result = sourceStartDateTime.compareTo(targetStartDateTime)
                if (result == 0) {
                    compareByDatetime(source, target)
                } else {
                    result
                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException if either AnnualUIResource has a null annualEventType. When
     * either item is not an AnnualUIResource, or the priorities are equal, ordering falls through
     * to the all-day rule.
     */
    private fun compareAnnualPriority(source: UIEventResource, target: UIEventResource): Int {
        if (source is AnnualUIResource && target is AnnualUIResource) {
            val sourcePriority =
                requireNotNull(source.annualEventType) { "AnnualUIResource.annualEventType must not be null" }.priority()
            val targetPriority =
                requireNotNull(target.annualEventType) { "AnnualUIResource.annualEventType must not be null" }.priority()
            // A lower priority number sorts first, so priorities 1 and 2 give -1.
            if (sourcePriority < targetPriority) {
                return -1
            } else if (sourcePriority > targetPriority) {
                return 1
            }
        }
        return compareAllDayFirst(source, target)
    }

    private fun bothAllDay(source: UIEventResource, target: UIEventResource): Boolean {
        return source.type?.isAllDaySchedule() == true && target.type?.isAllDaySchedule() == true
    }

    private fun isAnniversaryOrTodo(source: UIEventResource): Boolean {
        if (source.type == ScheduleType.ANNIVERSARY || source.type == ScheduleType.TODO) {
            return true
        }
        return false
    }

    private fun bothAnnual(source: UIEventResource, target: UIEventResource): Boolean {
        return source.type == ScheduleType.ANNUAL && target.type == ScheduleType.ANNUAL
    }

    private fun bothMultiDay(source: UIEventResource, target: UIEventResource): Boolean {
        return source.isMultiDay && target.isMultiDay
    }

    /**
     * Primary key is the schedule type. A null type sorts after any non-null type, so null against
     * non-null gives 1, and two null types go on to the tiebreak.
     */
    override fun compare(o1: UIEventResource, o2: UIEventResource): Int {
        val sourceType = o1.type
        val targetType = o2.type
        val result = when {
            sourceType == null && targetType == null -> 0
            sourceType == null -> 1
            targetType == null -> -1
            else -> sourceType.comparePriority(targetType)
        }

        if (result == 0) {
            return compareTieBreak(o1, o2)
        }

        return result
    }

    /**
     * Reads start, not displayStart. When both starts are null, it orders by displayEnd instead,
     * and a single null start sorts last.
     */
    fun compareStartDatetime(o1: UIEventResource, o2: UIEventResource): Int {
        val sourceStartDatetime = o1.start
        val targetStartDatetime = o2.start
        return when {
            sourceStartDatetime == null && targetStartDatetime == null -> compareByDatetime(o1, o2)
            sourceStartDatetime == null -> 1
            targetStartDatetime == null -> -1
            else -> sourceStartDatetime.compare(targetStartDatetime, true)
        }
    }

    companion object {
        private const val serialVersionUID = 3958973243987543657L
    }
}
