/*
 * Turns calendar events into anniversary entries: for each event it finds the date shown as the
 * anniversary on or after a target day, plus a day count to it. Lazily built ScheduleBO and
 * EventDAO supply the events. Single lookups and the sorted list all end in getAnniversary, which
 * returns null when a repeating event has no occurrence left.
 */
package com.nhn.android.calendar.ui.anniversary

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.common.schedule.loader.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.dao.EventDAO
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.Repetition
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.date.SupportDateTime
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter

class AnniversaryLoader {
    /**
     * Created on first access, so constructing the loader does not build the BO; the DAO below is
     * deferred the same way.
     */
    private val scheduleBOLazy: Lazy<ScheduleBO> = lazy { ScheduleBO() }

    private val scheduleBO: ScheduleBO
        get() = scheduleBOLazy.value

    private val eventDAOLazy: Lazy<EventDAO> = lazy { EventDAO() }

    private val eventDAO: EventDAO
        get() = eventDAOLazy.value

    @WorkerThread
    fun getAnniversaryById(eventId: Long): Anniversary? {
        val event = scheduleBO.getEventWithRepetition(eventId)
        return getAnniversary(event)
    }

    @VisibleForTesting
    fun getAnniversaryAtDate(eventId: Long, today: Datetime): Anniversary? {
        val event = scheduleBO.getEventWithRepetition(eventId)
        // Same as getAnniversaryById, but with a caller-chosen day in place of today, so results
        // can be checked against fixed dates.
        return getAnniversary(event, event.repetition, event.startDatetime, today)
    }

    @WorkerThread
    @JvmOverloads
    fun getAnniversary(
        event: Event,
        repetition: Repetition? = event.repetition,
        startDatetime: Datetime = event.startDatetime,
        targetDatetime: Datetime = Datetime.today()
    ): Anniversary? {
        // Without a repeat rule the anniversary is the start date itself
        if (repetition?.rrule == null) {
            // For a non-repeating event isStarted stays false and dday counts from the start of
            // the start day, so the event's time of day does not shift the count.
            return Anniversary(
                event = event,
                ddayDate = startDatetime,
                isStarted = false,
                dday = startDatetime.toStartOfDay().daysUntil(targetDatetime),
                startDatetime = startDatetime,
                repetitionUiModel = null
            )
        }

        // Occurrences are expanded only from the target day up to
        // SupportDateTime.getSolarMaximum(), so past repetitions are never considered.
        val repeatRanges = RepeatRRuleParser.getRepeatRanges(
            event,
            DatetimeRange(targetDatetime, SupportDateTime.getSolarMaximum())
        )
        val futureRange = if (startDatetime.isEqualTo(targetDatetime, true)) {
            startDatetime
        } else {
            // Picks the first occurrence starting on or after the target; when none remains the
            // whole call returns null, and getAnniversaries drops that event.
            repeatRanges.firstOrNull { targetDatetime.isNotAfter(it.start) }?.start
        } ?: return null

        // isStarted is true only when the chosen date is a later occurrence rather than the
        // event's own start; rrule is non-null here because of the check above.
        return Anniversary(
            event = event,
            ddayDate = futureRange,
            isStarted = futureRange != startDatetime,
            dday = futureRange.daysUntil(targetDatetime),
            startDatetime = startDatetime,
            repetitionUiModel = RepetitionUiModelConverter.fromEvent(repetition.rrule!!, event)
        )
    }

    @WorkerThread
    fun getAnniversaries(): List<Anniversary> {
        val anniversaryList = eventDAO.getEventsAroundToday().mapNotNull {
            getAnniversary(it)
        }.toMutableList()

        // The final order is whatever AnniversaryComparator defines.
        anniversaryList.sortWith(AnniversaryComparator())
        return anniversaryList
    }
}
