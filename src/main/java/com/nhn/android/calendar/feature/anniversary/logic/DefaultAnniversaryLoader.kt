/*
 * Builds an Anniversary for an event. A non-repeating event gets its own start date and that
 * date's day distance from the target. A repeating event has its recurrence expanded from the
 * target onward, and the first occurrence on or after the target is used. Single-event lookups go
 * through a lazily created ScheduleBO, and the full list goes through a lazily created EventDAO
 * and is sorted, so constructing the loader opens neither.
 */
package com.nhn.android.calendar.feature.anniversary.logic

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.domain.anniversary.AnniversaryLoader
import com.nhn.android.calendar.core.mobile.domain.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.ui.Anniversary
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import javax.inject.Inject

class DefaultAnniversaryLoader @Inject constructor() : AnniversaryLoader {

    private val scheduleBO: ScheduleBO by lazy { createScheduleBO() }

    private val eventDao: EventDAO by lazy { createEventDao() }

    private fun createAnniversary(
        date: Datetime,
        today: Datetime,
        start: Datetime,
        repetition: Repetition,
        event: Event,
    ): Anniversary {
        // Despite its name, dayOfYear is the signed day difference from the chosen date to today,
        // as signedDaysUntil reports it.
        val dayOfYear = date.signedDaysUntil(today)
        // The occurrence that falls on the event's own start counts as not upcoming; any later
        // occurrence counts as upcoming.
        val isUpcoming = date != start
        // The non-null assertion holds because getAnniversary only calls this after returning
        // early when rrule is null.
        val repetitionModel =
            RepetitionUiModelConverter.createForEvent(
                repetition.rrule!!,
                event.eventId,
                event.isAnniversary,
                event.start
            )
        return Anniversary(event, date, isUpcoming, dayOfYear, start, repetitionModel)
    }

    /**
     * Only true for a lunar (non-solar) leap-month event whose recurrence produced no occurrence
     * from the target onward.
     */
    private fun isUnrepeatedLeapEvent(event: Event, repeatRanges: List<DatetimeRange>) =
        !event.isSolar && event.dateType == EventDateType.LEAP && repeatRanges.isEmpty()

    @WorkerThread
    override fun getAnniversary(
        event: Event,
        repetition: Repetition?,
        startDatetime: Datetime,
        targetDatetime: Datetime
    ): Anniversary? {
        // Runs before any branch, so the original start and end are recorded on every path,
        // including the non-repeating early return.
        event.setOriginalDatetimes(event.start, event.end)

        // With no rule, upcoming is false and the untruncated startDatetime is stored as both date
        // and start; only the day count uses the start-of-day value.
        if (repetition?.rrule == null) {
            var date: Datetime = startDatetime.setStartOfDay()

            // Measuring from start of day keeps the event's time of day from shifting the count.
            val dayOfYear = date.signedDaysUntil(targetDatetime)

            return Anniversary(event, startDatetime, false, dayOfYear, startDatetime, null)
        }

        // The range reaches SupportDateTime.maxDateTime, so every occurrence from the target
        // onward is considered.
        val datetimeRange = DatetimeRange(targetDatetime, SupportDateTime.maxDateTime)

        // 기준일 이후의 반복 일정 목록
        val repeatRanges: List<DatetimeRange> =
            RepeatRRuleParser.getRepeatRanges(event, datetimeRange)

        // 반복 일정이 없는 음력 윤달 일정은 기준 연도의 같은 월/일을 사용
        if (isUnrepeatedLeapEvent(event, repeatRanges)) {
            // Combines the target's year with the start's month and day. For example, a start of
            // month 3, day 14 and a target in year Y give Y/3/14 at start of day.
            val anniversaryDate =
                Datetime(targetDatetime.year, startDatetime.month, startDatetime.dayOfMonth).setStartOfDay()
            return createAnniversary(anniversaryDate, targetDatetime, startDatetime, repetition, event)
        }

        var upcomingAnniversary: Datetime? = null

        // When start and target are not the same (isSame with its flag set), the first range in
        // list order whose start is not before the target is taken.
        if (!startDatetime.isSame(targetDatetime, true)) {
            // 기준일 이후 가장 가까운 반복 일자를 로딩
            val roundedToday = targetDatetime
            val matchedRange = repeatRanges.firstOrNull { roundedToday.isNotAfter(it.start) }
            upcomingAnniversary = matchedRange?.start

        } else {
            // 시작일이 기준일과 같으면 시작일을 사용
            upcomingAnniversary = startDatetime
        }

        // Null means the recurrence has no occurrence on or after the target, and the event is
        // left out.
        if (upcomingAnniversary == null) {
            return null
        }

        return createAnniversary(upcomingAnniversary, targetDatetime, startDatetime, repetition, event)
    }

    override fun getAnniversaryOnDate(eventId: Long, today: Datetime): Anniversary? {
        // An unknown id returns null. This path passes event.startDatetime, while getAnniversaries
        // passes event.start.
        val event = scheduleBO.getEventWithRepetition(eventId) ?: return null
        val repetition = event.repetition
        val start: Datetime = event.startDatetime
        return getAnniversary(event, repetition, start, today)
    }

    @WorkerThread
    override fun getAnniversaries(): List<Anniversary> {
        val needCompletedTodo = Settings.getInstance().isTodoCompleteVisible
        val allEvents = eventDao.findAllEventsWithinRange(needCompletedTodo)

        // Events whose anniversary resolves to null are dropped. Datetime.today() is read again
        // for each event, and the survivors are ordered by AnniversaryComparator.
        return allEvents
            .mapNotNull { event ->
                getAnniversary(event, event.repetition, event.start, Datetime.today())
            }
            .sortedWith(AnniversaryComparator())
    }

    @WorkerThread
    override fun getAnniversaryById(eventId: Long): Anniversary? {
        val event = scheduleBO.getEventWithRepetition(eventId)
        val repetition = event?.repetition
        return event?.let {
            // This inner return leaves getAnniversaryById directly, and a missing event falls
            // through to null.
            return getAnniversary(
                event, repetition,
                event.startDatetime,
                Datetime.today()
            )
        }
    }

    companion object {
        private fun createScheduleBO() = ScheduleBO()

        private fun createEventDao(): EventDAO {
            return DatabaseFactory.eventDAO()
        }
    }
}
