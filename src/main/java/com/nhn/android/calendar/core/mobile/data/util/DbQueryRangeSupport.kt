/*
 * Widens a date search range so that it covers repeat events overlapping it, for a single
 * process-wide instance. findRange first loads the repeat events once through ScheduleBO. It then
 * returns a cached result for the range, or computes one by merging the effective ranges of every
 * matching event. reset drops both the cache and the events, so the next findRange reloads from
 * the database; that is why findRange is marked for a worker thread.
 */
package com.nhn.android.calendar.core.mobile.data.util

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.domain.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils
import com.nhn.android.calendar.legacy.model.db.event.Event
import java.util.concurrent.ConcurrentHashMap

class DbQueryRangeSupport private constructor() {
    companion object {
        /**
         * The default synchronized lazy ensures that only one instance is built.
         */
        private val instanceLazy = lazy { DbQueryRangeSupport() }
        private val instance get() = instanceLazy.value

        @JvmStatic
        fun get(): DbQueryRangeSupport {
            return instance
        }
    }

    private data class DbQueryRange(val event: Event, val eventRange: DatetimeRange)

    private val scheduleBo = ScheduleBO()

    /**
     * Results are keyed by the range's string form, so two ranges with equal text share one entry.
     */
    private val rangeCache = ConcurrentHashMap<String, DatetimeRange>()

    @Volatile
    private var events = mutableListOf<Event>()

    private fun createQuery(
        event: Event,
        range: DatetimeRange,
    ): DbQueryRange {
        return DbQueryRange(event, effectiveRange(event, range))
    }

    private fun effectiveRange(
        event: Event,
        range: DatetimeRange,
    ): DatetimeRange {
        return if (!event.isRepeat) {
            // 반복일정이 아닌 일반 일정의 경우 반복일정시 적용되는 별도의 과정 없이 일정의 범위를 모두 적용함
            event.getDateRange()
        } else {
            // 일정의 duration 범위만큼 더해진 반복 종료일이 시작일과 겹치는 경우 확장된 Range가 시작일과 겹치도록 DbQuery Range 설정
            val start = range.start
            val end = range.end
            val days = event.getDateRange().daysBetween
            val repeatEnd = event.repeatEndDatetime
            val repeatEndWithDuration = repeatEnd.plusDays(days)

            // Example: the search starts on day 10, the event lasts 2 days and its repeat ends on
            // day 9. Since 9 is before 10 and 11 is after 10, the start moves back to day 9 at
            // 00:00. With a repeat end on day 5, 7 is not after 10, so the search start is kept.
            val effectiveStart = when {
                !(repeatEnd.isBefore(range.start) && repeatEndWithDuration.isAfter(range.start)) -> start
                else -> repeatEnd.clone().setStartOfDay()
            }

            DatetimeRange(effectiveStart, end)
        }
    }

    private fun matchesQuery(
        query: DbQueryRange,
        searchRange: DatetimeRange,
    ): Boolean {
        val (event, eventRange) = query
        // This cheap overlap test runs before the rule is expanded into its occurrences.
        if (!eventRange.intersects(searchRange)) return false

        // The query matches when any single occurrence inside the effective range touches the
        // search range.
        return RepeatRRuleParser.getRepeatRanges(event, eventRange).any { it.intersects(searchRange) }
    }

    private fun isCached(range: DatetimeRange): Boolean {
        return rangeCache.containsKey(range.toString())
    }

    private fun getCached(range: DatetimeRange): DatetimeRange {
        return rangeCache[range.toString()] ?: range
    }

    // Merges the ranges of all repeat events matching the search range and caches the result.
    private fun computeRange(range: DatetimeRange): DatetimeRange {
        var result = range

        for (event in events) {
                val query = createQuery(event, range)
                if (!matchesQuery(query, range)) {
                    continue
                }
                // Each match widens result to the earlier start and the later end. With no match,
                // result stays equal to range.
                result = result mergeRanges query.eventRange
            }

        // A range that no event widened is also cached, so it is not scanned again.
        rangeCache[range.toString()] = result
        return result
    }

    /**
     * A null receiver yields other unchanged; otherwise the earlier start and the later end are
     * taken.
     */
    private infix fun DatetimeRange?.mergeRanges(other: DatetimeRange): DatetimeRange {
        return if (this == null) {
            other
        } else {
            DatetimeRange(DatetimeUtils.getEarlier(start, other.start), DatetimeUtils.getLater(end, other.end))
        }
    }

    fun reset() {
        rangeCache.clear()
        events = mutableListOf()
    }

    @WorkerThread
    fun findRange(searchRange: DatetimeRange): DatetimeRange {
        loadEvents()
        // The check and the compute are separate steps, so two threads missing at once may both
        // compute the same key, and the later write stays.
        return if (isCached(searchRange)) {
            getCached(searchRange)
        } else {
            computeRange(searchRange)
        }
    }

    @WorkerThread
    fun loadEvents() {
        // An empty list counts as not loaded, so when there are no repeat events the database is
        // queried on every call.
        if (events.isNotEmpty()) {
            return
        }
        events = scheduleBo.getRepeatEvents().toMutableList()
    }
}
