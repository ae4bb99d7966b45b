/*
 * Reads stored events overlapping a search range and returns their UI resources. loadUiResources
 * queries a cursor through ScheduleCursorLoader and converts each row to an Event. It drops
 * non-repeating events outside the range and logs and normalizes the rest. Repeating events then
 * go to RepeatRRuleParser and all others to EventUiResourceCreator. The cursor is closed by use
 * after the last row, and a null cursor gives an empty list.
 */
package com.nhn.android.calendar.common.schedule.loader

import android.database.Cursor

import com.nhn.android.calendar.common.schedule.DbQueryRangeSupport
import com.nhn.android.calendar.common.schedule.EventErrorLogger
import com.nhn.android.calendar.common.schedule.ScheduleSplitType
import com.nhn.android.calendar.common.schedule.loader.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.common.schedule.loader.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.common.schedule.loader.repeat.utils.RepeatUtils
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.converter.ViewEventConverter
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.util.TimezoneUtils
import com.nhn.android.calendar.ui.schedule.UIEventResource

class EventUiResourceLoader(
    private val scheduleCursorLoader: ScheduleCursorLoader
) {

    private fun queryCursor(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>,
        isIncludeCompleted: Boolean,
        splitType: ScheduleSplitType
    ): Cursor? {
        // Only the NONE split passes the range through DbQueryRangeSupport; week splits query the
        // exact search range.
        val databaseSearchRange = if (splitType == ScheduleSplitType.NONE) {
            DbQueryRangeSupport.getInstanceLazy().resolveRange(searchRange)
        } else {
            searchRange
        }
        // The clones are switched to UTC, so the caller's range keeps its own time zone while the
        // query receives UTC bounds.
        val start = databaseSearchRange.start.clone().apply { timeZone = TimezoneUtils.getUTC() }
        val end = databaseSearchRange.end.clone().apply { timeZone = TimezoneUtils.getUTC() }
        return scheduleCursorLoader.eventQueryAsCursor(start, end, isIncludeCompleted, visibleCalendarIds)
    }

    private fun createUiResources(
        event: Event,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType
    ): List<UIEventResource> {
        return EventUiResourceCreator.splitEventUiResources(event, searchRange, splitType)
    }

    private fun isOutOfRange(event: Event, searchRange: DatetimeRange): Boolean {
        return event.start.isAfter(searchRange.end) || event.end.isBefore(searchRange.start)
    }

    private fun isRepeating(event: Event): Boolean {
        return RepeatUtils.isRepeating(event)
    }

    private fun isNonRepeatingOutOfRange(event: Event, searchRange: DatetimeRange): Boolean {
        // Repeating events pass this filter whatever their own start and end, because their
        // occurrences are handled later together with the search range.
        return !event.isRepeat && isOutOfRange(event, searchRange)
    }

    private fun logError(event: Event) {
        EventErrorLogger.logInvalidEvents(event)
    }

    private fun createRepeatUiResources(
        event: Event,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType
    ): List<UIEventResource> {
        return RepeatRRuleParser.getEventResources(event, searchRange, splitType)
    }

    private fun normalizeRange(event: Event) {
        // Sets the display range from the event's stored start and end before any resource is
        // built from it.
        event.setDisplayRange(event.start, event.end)
    }

    fun getUiResources(
        event: Event,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType
    ): List<UIEventResource> {
        // Dispatch uses RepeatUtils.isRepeating, while the range filter in loadUiResources checks
        // event.isRepeat.
        return if (isRepeating(event)) {
            createRepeatUiResources(event, searchRange, splitType)
        } else {
            createUiResources(event, searchRange, splitType)
        }
    }

    fun loadUiResources(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>,
        isIncludeCompleted: Boolean,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE
    ): List<UIEventResource> {
        // A new converter is made for each load call; populate reads the cursor's current row.
        val converter = ViewEventConverter()
        val cursor = queryCursor(searchRange, visibleCalendarIds, isIncludeCompleted, splitType)
        val list = ArrayList<UIEventResource>()
        cursor.use {
            if (cursor?.moveToFirst() == true) {
                do {
                    val event = converter.populate(cursor)
                    if (!isNonRepeatingOutOfRange(event, searchRange)) {
                        // Logging and range normalization happen before getUiResources, so both
                        // the repeat parser and the creator receive the normalized event.
                        logError(event)
                        normalizeRange(event)
                        list.addAll(getUiResources(event, searchRange, splitType))
                    }
                } while (cursor.moveToNext())
            }
        }
        return list
    }
}
