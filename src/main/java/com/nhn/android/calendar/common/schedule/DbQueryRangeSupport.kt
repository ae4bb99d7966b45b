/*
 * Widens a date-time search range so a database query also covers recurring events whose
 * occurrences fall inside it. resolveRange first loads the recurring event list from EventDAO
 * once. It then returns a cached result for an identical range, or folds every recurring event
 * whose repeat ranges overlap the search range into a union with it. clearCache drops both the
 * cache and the event list, so the next resolveRange reloads from the database.
 */
package com.nhn.android.calendar.common.schedule

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.common.schedule.loader.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.db.dao.EventDAO
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.date.DatetimeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide singleton. It widens a search range against recurring events and caches the result
 * per range, keyed by the range's toString().
 */
class DbQueryRangeSupport private constructor() {
    private val eventDAO = EventDAO()
    private val dateRangeMap: ConcurrentHashMap<String, DatetimeRange> = ConcurrentHashMap()
    /**
     * Volatile so that a list replaced by clearCache or loadRecurringEvents is seen by other
     * threads; the shown code only reassigns the list and never mutates it.
     */
    @Volatile
    private var recurringEvents = mutableListOf<Event>()

    private data class DbQueryRange(
            val event: Event,
            val eventRange: DatetimeRange
    )

    companion object {
        @JvmStatic
        val instance by lazy { DbQueryRangeSupport() }
    }

    private fun createQueryRange(
            event: Event,
            searchRange: DatetimeRange
    ): DbQueryRange {
        return DbQueryRange(
                event,
                computeEventRange(event, searchRange)
        )
    }

    private fun computeEventRange(
            event: Event,
            searchRange: DatetimeRange
    ): DatetimeRange {
        // A non-repeating event keeps its own stored range.
        if (!event.isRepeat) {
            return event.range
        }

        val start = searchRange.start
        val end = searchRange.end
        val repeatEndYmd = event.repeatEndYmd

        // Start is the start of the repeat end day if the repeat ended before the search start,
        // else the search start. End is the end of the event's start day if the event starts after
        // the search end, else the search end. For example, a search of the 10th to the 20th with
        // a repeat ending on the 5th gives the 5th at 00:00 to the 20th.
        return DatetimeRange(
                if (repeatEndYmd.isBefore(start)) {
                    repeatEndYmd.clone().toStartOfDay()
                } else {
                    start
                },
                if (event.startDatetime.isAfter(searchRange.end)) {
                    event.startDatetime.clone().toEndOfDay()
                } else {
                    end
                }
        )
    }

    private fun overlapsRecurrence(
            dbQueryRange: DbQueryRange,
            searchRange: DatetimeRange
    ): Boolean {
        // Quick pre-check that skips parsing the repeat rule when the event range does not touch
        // the search range.
        if (!dbQueryRange.eventRange.partiallyContains(searchRange)) {
            return false
        }

        // Expands the recurrence within eventRange and returns true at the first occurrence that
        // overlaps the search range.
        RepeatRRuleParser.getRepeatRanges(
                dbQueryRange.event,
                dbQueryRange.eventRange
        ).forEach {
            if (it.partiallyContains(searchRange)) {
                return true
            }
        }

        return false
    }

    private fun hasCachedRange(searchRange: DatetimeRange) =
            dateRangeMap.containsKey(
                    searchRange.toString()
            )

    private fun getCachedRange(
            searchRange: DatetimeRange
    ) = dateRangeMap[searchRange.toString()] ?: searchRange

    private fun computeAndCacheRange(
            searchRange: DatetimeRange
    ): DatetimeRange {
        // Each overlapping event is merged into the accumulator, so the result always contains
        // searchRange.
        val n = recurringEvents.fold(searchRange) { acc, event ->
            val queryRange = createQueryRange(event, searchRange)

            if (overlapsRecurrence(queryRange, searchRange)) {
                mergeRanges(acc, queryRange.eventRange)
            } else acc
        }

        // Stored before returning so a later call with the same range skips the fold.
        dateRangeMap[searchRange.toString()] = n

        return n
    }

    /**
     * Union: the earlier start and the later end. A null first argument yields eventRange
     * unchanged.
     */
    private fun mergeRanges(
            queryRange: DatetimeRange?,
            eventRange: DatetimeRange
    ) = queryRange?.let {
        DatetimeRange(
                DatetimeUtils.earlier(it.start, eventRange.start),
                DatetimeUtils.later(it.end, eventRange.end)
        )
    } ?: eventRange

    /**
     * Neither the cache nor the loaded list is refreshed anywhere else, so this must be called
     * after recurring events change, or results stay stale.
     */
    fun clearCache() {
        dateRangeMap.clear()
        recurringEvents = mutableListOf()
    }

    @WorkerThread
    fun resolveRange(searchRange: DatetimeRange): DatetimeRange {
        loadRecurringEvents()

        // Checking and reading are two separate lookups; if the entry disappears between them, for
        // example through clearCache on another thread, getCachedRange falls back to returning
        // searchRange unwidened.
        return if (hasCachedRange(searchRange)) {
            getCachedRange(searchRange)
        } else {
            computeAndCacheRange(searchRange)
        }
    }

    @WorkerThread
    fun loadRecurringEvents() {
        // An empty list stands for not loaded, so when there are no recurring events the database
        // is queried again on every call.
        if (recurringEvents.isNotEmpty()) {
            return
        }

        recurringEvents = eventDAO.recurringEventList
    }
}
