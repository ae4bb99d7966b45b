package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.extension.isDateInRange
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitRepeatCountUseCase
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.getEndDateTime
import com.nhn.android.calendar.core.model.schedule.getOriginEndDateTime
import com.nhn.android.calendar.core.model.schedule.getOriginStartDateTime
import com.nhn.android.calendar.core.model.schedule.getStartDateTime
import com.nhn.android.calendar.core.model.schedule.toDateRange
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.data.util.MonthScheduleLoaderDelegate
import com.nhn.android.calendar.feature.anniversary.logic.DefaultAnniversaryLoader
import com.nhn.android.calendar.legacy.annualevent.AnnualUiResourceLoader
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.ui.AnnualEventUIResourceList
import com.nhn.android.calendar.legacy.model.ui.DayResourceList
import com.nhn.android.calendar.legacy.model.ui.EventTodoUIResourceList
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.model.utils.markTodoHabitBoundaries
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import javax.inject.Inject

class GetDayResourceListUseCase @Inject constructor(
    private val calendarDAO: CalendarDAO,
    private val fileRepository: FileRepository,
    private val eventDetailDAO: EventDetailDAO,
    private val monthScheduleCache: MonthResourceCache,
    private val annualEventUiResourceLoader: AnnualUiResourceLoader,
    private val settingRepository: SettingRepository,
    private val getHabitRepeatCount: GetHabitRepeatCountUseCase,
    private val defaultAnniversaryLoader: DefaultAnniversaryLoader,
    private val monthScheduleLoaderDelegate: MonthScheduleLoaderDelegate,
) {

    fun getDayResourceList(
        targetDatetime: Datetime,
        withAnnualEvent: Boolean = false,
        withScheduleLoad: Boolean = true,
    ): DayResourceList {
        // With withScheduleLoad false the cache is read as it stands. A week the cache holds
        // nothing for yields an empty list through orEmpty below.
        if (withScheduleLoad) {
            monthScheduleLoaderDelegate.loadSchedules(targetDatetime, false)
        }
        val target = targetDatetime.toLocalDate3()
        // The cache is keyed by the week start that previousOrSameDayOfWeek returns, not by the
        // target itself, and filtering narrows that week's entries to the target day.
        // markTodoHabitBoundaries receives the already sorted list.
        val eventList = collectDaySchedules(target.previousOrSameDayOfWeek(), target).sortResources().markTodoHabitBoundaries()
        // Annual events come from a separate loader over a one-day range, following the solar-term
        // and holiday display settings; without withAnnualEvent the second list is empty.
        val annualEventList = if (withAnnualEvent) loadAnnualEvents(target).sortResources() else emptyList()
        return DayResourceList(EventTodoUIResourceList(eventList), AnnualEventUIResourceList(annualEventList))
    }

    private fun collectDaySchedules(
        firstDayOfWeek: LocalDate,
        targetDate: LocalDate,
    ): List<UIEventResource> {
        return monthScheduleCache.get(firstDayOfWeek).orEmpty()
            .filter { matchesDate(it, targetDate) }
            .map { it.toUiResource(targetDate) }
    }

    /**
     * A resource matches when its date range contains the target day; for example, a three-day
     * event matches on each of its three days. ANNUAL and LUNAR resources are dropped even when
     * they cover the day, so they never appear in the event list.
     */
    private fun matchesDate(resource: SimpleScheduleResource, targetDate: LocalDate): Boolean {
        return resource.toDateRange().isDateInRange(targetDate)
                && resource.type != ScheduleType.ANNUAL
                && resource.type != ScheduleType.LUNAR
    }

    private fun loadAnnualEvents(target: LocalDate): List<UIEventResource> {
        return annualEventUiResourceLoader.getFilteredEvents(
            LocalDateRange.of(target, target),
            settingRepository.isShowSolarTerm,
            settingRepository.isShowHoliday,
        )
    }

    private fun SimpleScheduleResource.toUiResource(targetDate: LocalDate): UIEventResource {
        val eventDetail = eventDetailDAO.selectByEventId(this.eventId)
        return if (this.type.isTodo()) {
            toTodoUiResource(eventDetail)
        } else {
            toScheduleUiResource(fileRepository.getFiles(this.eventId).size, eventDetail, targetDate)
        }
    }

    private fun SimpleScheduleResource.toScheduleUiResource(
        fileCount: Int,
        eventDetail: EventDetail?,
        targetDate: LocalDate,
    ): UIEventResource {
        val scheduleUIResource = ScheduleUIResource()
        // Only ANNIVERSARY items get anniversary data, and it is looked up for the target day
        // rather than the event's own start.
        if (this.type == ScheduleType.ANNIVERSARY) {
            scheduleUIResource.setAnniversary(
                defaultAnniversaryLoader.getAnniversaryOnDate(
                    this.eventId, DatetimeSupport.fromLocalDate(targetDate)
                )
            )
        }
        // Original times come from the origin start and end accessors and display times from the
        // plain start and end accessors, so both pairs are kept side by side.
        scheduleUIResource.setOriginalStart(DatetimeSupport.fromZonedDateTime(this.getOriginStartDateTime()))
        scheduleUIResource.originalEnd = DatetimeSupport.fromZonedDateTime(this.getOriginEndDateTime())
        scheduleUIResource.displayStart = DatetimeSupport.fromZonedDateTime(this.getStartDateTime())
        scheduleUIResource.displayEnd = DatetimeSupport.fromZonedDateTime(this.getEndDateTime())
        scheduleUIResource.type = this.type
        scheduleUIResource.content = this.content
        scheduleUIResource.isDays = this.isDays
        scheduleUIResource.setCompleted(this.isCompleted)
        scheduleUIResource.colorId = this.colorId
        scheduleUIResource.setStickerId(this.stickerId)
        scheduleUIResource.calendarId = this.calendarId
        scheduleUIResource.setLastUpdateTime(this.createDate?.let { DatetimeSupport.toDatetime(it) })
        scheduleUIResource.setSelected(this.isWaitSchedule)
        scheduleUIResource.key = this.eventId
        // priority carries the attachment count passed in from toUiResource, and groupName carries
        // the memo text.
        scheduleUIResource.priority = fileCount
        scheduleUIResource.groupName = eventDetail?.memoContent ?: ""
        scheduleUIResource.location = this.place
        // The repeat count is requested for midnight of the target day in the resource's own zone;
        // a failed or null result becomes 0.
        scheduleUIResource.eventCode =
            getHabitRepeatCount.getRepeatCountById(
                this.eventId,
                ZonedDateTime.of(targetDate, LocalTime.MIN, this.zoneId),
            ).getOrNull() ?: 0
        // isReadOnly is true exactly when the owning calendar is a timetable calendar.
        scheduleUIResource.isReadOnly = calendarDAO.isTimetableCalendar(this.calendarId)
        return scheduleUIResource
    }

    private fun SimpleScheduleResource.toTodoUiResource(eventDetail: EventDetail?): UIEventResource {
        val todoUIResource = TodoUIResource()
        todoUIResource.endDate = this.getEndDateTime().format(DateTimeFormatters.compactDate)
        todoUIResource.content = this.content
        todoUIResource.completeType =
            if (this.isCompleted) TodoCompleteType.DONE else TodoCompleteType.TODO
        todoUIResource.colorId = this.colorId
        todoUIResource.createDate = this.createDate?.let { DatetimeSupport.toDatetime(it) }
        todoUIResource.todoId = this.eventId
        todoUIResource.memo = eventDetail?.memoContent ?: ""
        return todoUIResource
    }
}
