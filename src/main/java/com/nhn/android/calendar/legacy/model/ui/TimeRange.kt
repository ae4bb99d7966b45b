/*
 * Pairs a DatetimeRange fixed to the Asia/Seoul zone with a mutable index and offset and a fixed
 * rangeType. It reports the range's length and its bounds as minutes.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import java.util.TimeZone

class TimeRange(index: Int, start: Datetime, end: Datetime, private val rangeType: Int) {
    fun getIndex(): Int {
        return index
    }

    fun getDurationMinutes(): Int {
        // Integer division drops partial minutes, so 5,430,000 ms gives 90.
        return (range.getMillis() / 1000 / 60).toInt()
    }

    fun getEndMinuteOfDay(): Int {
        return range.end.getHourOfDay() * 60 + range.end.minute
    }

    /**
     * Hour times 60 plus minute, so 14:30 gives 870; the end getter works the same way.
     */
    fun getStartMinuteOfDay(): Int {
        return range.start.getHourOfDay() * 60 + range.start.minute
    }

    fun getRange(): DatetimeRange {
        return range
    }

    fun getOffset(): Float {
        return offset
    }

    fun getRangeType(): Int {
        return rangeType
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun setOffset(offset: Float) {
        this.offset = offset
    }

    companion object {
        /**
         * NONE and DEFAULT share -1, so the two cannot be told apart by value.
         */
        const val NONE = -1

        const val DEFAULT = -1

        const val FIRST = 0

        const val SECOND = 1

        const val THIRD = 2

        const val FOURTH = 3

        private const val MINUTES_PER_HOUR: Int = 60
    }

    private var offset = 0f
    private var index: Int = 0

    private val range: DatetimeRange

    init {
        this.index = index
        this.range = DatetimeRange(start, end)
        this.range.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"))
    }
}
