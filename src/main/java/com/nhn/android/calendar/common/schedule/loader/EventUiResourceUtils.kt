/*
 * Breaks a calendar event into UI resources for display within a search range. splitEventResources
 * drops events entirely outside the range, then either cuts the event into week-long pieces or
 * keeps it whole. Week boundaries follow the user's week-start setting, with special cases for the
 * Asia/Seoul zone. Each piece passes through createUiResource, which builds a plain subject
 * resource when the event's calendar is hidden and a full schedule resource otherwise. Colours and
 * display text come from one shared ScheduleBO instance.
 */
package com.nhn.android.calendar.common.schedule.loader

import com.nhn.android.calendar.common.schedule.ScheduleSplitType
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.model.AnniversaryEvent
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.SubjectUIResource
import com.nhn.android.calendar.model.type.ScheduleType
import com.nhn.android.calendar.support.container.CalendarUIContainer
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource
import com.nhn.android.calendar.ui.schedule.UIEventResource
import org.apache.commons.lang3.StringUtils

object EventUiResourceUtils {

    /**
     * Shared singleton, read only to check whether a calendar is hidden.
     */
    private val uiContainer = CalendarUIContainer.getInstance()

    private val scheduleBO = ScheduleBO()

    /**
     * 검색 기간 내의 일정을 분할 유형에 따라 UI 리소스로 쪼갠다.
     *
     * @param splitType 분할 유형 (일/주 단위)
     */
    fun splitEventResources(event: Event, searchRange: DatetimeRange, splitType: ScheduleSplitType): List<UIEventResource> {
        if (isOutOfRange(event, searchRange)) {
            return emptyList()
        }

        return when (splitType) {
            ScheduleSplitType.WEEK -> splitByWeek(event, searchRange)

            // NONE gives a single resource that keeps the event's own range, not clipped to the
            // search range.
            ScheduleSplitType.NONE -> listOf(
                    createUiResource(event, searchRange, event.range)
            )
        }
    }

    /**
     * Starts at the later of event start and range start, and ends each piece at the earlier of
     * event end and the current week end. For example, with a Sunday week start and an event from
     * Wednesday to the next Tuesday, the first piece runs from Wednesday to that Saturday.
     */
    private fun splitByWeek(event: Event, range: DatetimeRange): List<UIEventResource> {
        val uiResources = mutableListOf<UIEventResource>()

        var aDate = getRangeStart(event, range)
        val bDate = getWeekStart(aDate).clearTime()
        var cDate = getWeekEnd(bDate)

        // Stops once the cursor reaches the event end or passes the current week end.
        while (aDate.isBefore(event.end) && aDate.isBefore(cDate)) {
            val eventRange = DatetimeRange(aDate, getRangeEnd(event, cDate))
            uiResources.add(createUiResource(event, range, eventRange))
            aDate = bDate.increaseWeek(1)
            cDate = getWeekEnd(bDate)
        }

        return uiResources
    }

    /**
     * Gives the last day of the week that starts at startTime. A Sunday start yields the following
     * Saturday.
     */
    private fun getWeekEnd(startTime: Datetime): Datetime {
        return startTime.plusWeeks(1).plusDays(-1).fill()
    }

    /**
     * The result depends on the weekStart setting, so a settings change moves every split
     * boundary.
     */
    private fun getWeekStart(rawTime: Datetime): Datetime {
        val time = rawTime.clone()
        val settings = Settings.get()
        val startDayOfWeek = settings.weekStart

        // 서울 시간대의 예외 기간에는 주 시작일을 따로 정한다.
        if (startDayOfWeek.isSunday() && time.isAsiaSeoul() && time.isSameOrAfter(Datetime.getExceptStartDateDayOfWeek()) && rawTime.isBefore(Datetime.getExceptEndDateDayOfWeek())) {
            return Datetime.getExceptStartDateDayOfWeek()
        }

        if (startDayOfWeek.isMonday() && time.isAsiaSeoul() && time.isSameOrAfter(Datetime.getExceptStartDateDayOfWeekForMonday()) && time.isBefore(Datetime.getExceptEndDateDayOfWeekForMonday())) {
            return time.getFirstDayOfWeekByBaseMonday(1)
        }

        return when {
            startDayOfWeek.isSunday() -> { time.getFirstDayOfWeekByBaseSunday(1) }
            else -> { time.getFirstDayOfWeekByBaseMonday(1) }
        }
    }

    private fun Datetime.isAsiaSeoul(): Boolean {
        val calendar = this.calendar
        val timeZone = calendar.timeZone
        return StringUtils.equals(timeZone.id, "Asia/Seoul")
    }

    /**
     * Returns the later of the two starts. An event starting on the 3rd in a range from the 1st
     * starts its first piece on the 3rd.
     */
    private fun getRangeStart(event: Event, range: DatetimeRange): Datetime {
        return when {
            event.start.timeInMillis > range.start.timeInMillis -> { event.start }
            else -> { range.start }
        }
    }

    /**
     * Ties go to the event end, so an event ending exactly at the boundary keeps its own end.
     */
    private fun getRangeEnd(event: Event, rangEndTime: Datetime): Datetime {
        return when {
            event.end.timeInMillis <= rangEndTime.timeInMillis -> { event.end }
            else -> { rangEndTime }
        }
    }

    private fun isCalendarHidden(event: Event): Boolean {
        return uiContainer.isHidden(event.calendarId)
    }

    /**
     * Both checks are strict, so an event that touches a range edge exactly is kept.
     */
    private fun isOutOfRange(event: Event, range: DatetimeRange): Boolean {
        return event.start.isAfter(range.end) || event.end.isEarlierThan(range.start)
    }

    /**
     * For a hidden calendar, the split range is ignored and every piece carries the event's full
     * range.
     */
    private fun createUiResource(event: Event, range: DatetimeRange, eventRange: DatetimeRange): UIEventResource {
        return when {
            isCalendarHidden(event) -> { createSubjectResource(event) }
            else -> { createScheduleResource(event, range, eventRange) }
        }
    }

    private fun createScheduleResource(event: Event, range: DatetimeRange, eventRange: DatetimeRange): UIEventResource {

        return ScheduleUIResource(event, scheduleBO.getColor(event))
                .apply {
                    setSplitRange(eventRange)
                    // Runs after setSplitRange, so getDisplayText receives a resource whose split
                    // range is already set.
                    displayText = scheduleBO.getDisplayText(this)
                    if (event.scheduleType == ScheduleType.ANNIVERSARY) {
                        // Uses the search range start rather than the piece start.
                        anniversaryEvent = AnniversaryEvent(event, event.anniversaryInfo, range.start)
                    }
                }
    }

    private fun createSubjectResource(event: Event): UIEventResource {
        return SubjectUIResource(event, scheduleBO.getColor(event))
                .apply {
                    setRange(DatetimeRange(event.start, event.end))
                }
    }

}
