package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic

import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.legacy.model.db.event.Event
import java.util.Comparator

/**
 * Orders by start date, then all-day events before timed ones (timed ones by start time),
 * then by title, then by id.
 */
class AIEventDataComparator : Comparator<AIEventData> {
    override fun compare(o1: AIEventData, o2: AIEventData): Int {
        // event may be null; the !! below then throws NullPointerException instead of
        // ordering the item.
        val event1 = o1.eventData.event
        val event2 = o2.eventData.event
        var result = compareStartDate(event1!!, event2!!)
        if (result != 0) {
            return result
        }
        result = compareAllDay(event1, event2)

        if (result != 0) {
            return result
        }

        result = compareTitle(event1, event2)

        if (result != 0) {
            return result
        }

        // The id tie-break keeps items with equal date, time and title in a fixed order.
        return o1.id.compareTo(o2.id)
    }

    private fun compareStartDate(event1: Event, event2: Event): Int {
        return event1.start.toLocalDate().compareTo(event2.start.toLocalDate())
    }

    private fun compareAllDay(event1: Event, event2: Event): Int {
        val isAllDay1 = event1.scheduleType.isAllDaySchedule()
        val isAllDay2 = event2.scheduleType.isAllDaySchedule()
        return when {
            isAllDay1 && !isAllDay2 -> -1
            !isAllDay1 && isAllDay2 -> 1
            // Two all-day events on the same date tie here and fall through to title.
            isAllDay1 && isAllDay2 -> 0
            else -> event1.start.toLocalDateTime().toLocalTime().compareTo(event2.start.toLocalDateTime().toLocalTime())
        }
    }

    private fun compareTitle(event1: Event, event2: Event): Int {
        // A null title sorts as empty, ahead of any non-empty title; String.compareTo is
        // case-sensitive, so "Zoo" sorts before "apple".
        val title1 = event1.content ?: ""
        val title2 = event2.content ?: ""
        return title1.compareTo(title2)
    }
}
