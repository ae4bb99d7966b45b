/*
 * Reads, writes and deletes calendar events in the local database, coordinating many DAOs so that
 * an event row travels together with its detail, repetition rule, repeat exceptions, invitees,
 * files, D-Day rows, notifications, widget links and device alarms. Reads go through getEventData,
 * which loads the event row and then fills in notifications, files, invitees and, for split-off
 * exception events, a derived RepeatException. Writes insert or update the event row first and
 * only touch child tables when that step reports success, because the children are keyed by the
 * new or updated event id. Deletes remove child rows before the event row, then reset widgets and
 * post a REMOVE to the local alarm table.
 */
package com.nhn.android.calendar.legacy.database.bo

import android.database.Cursor
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator
import com.nhn.android.calendar.core.domain.repeat.RepeatUtils
import com.nhn.android.calendar.core.ical.extensions.hasCount
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.event.model.converter.ViewEventConverter
import com.nhn.android.calendar.core.mobile.database.notification.model.toEventNotification
import com.nhn.android.calendar.core.mobile.database.notification.model.toEventNotificationEntity
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.goal.GoalType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.core.model.wear.WearEvent
import com.nhn.android.calendar.legacy.database.R
import com.nhn.android.calendar.legacy.database.builder.ScheduleBuilder
import com.nhn.android.calendar.legacy.database.model.Schedule
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import com.nhn.android.calendar.legacy.database.util.RepeatTypeUtils
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.ical.EventRRuleConverter
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmAnniversaryType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.dday.DdaySchema
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.distinctEvents
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.ui.AdjustmentEvent
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.model.ui.ScheduleEventBuilder
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import com.nhn.android.calendar.legacy.recurrence.RecurrenceFactory
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.parameter.TzId
import net.fortuna.ical4j.model.property.RRule
import net.fortuna.ical4j.model.property.RecurrenceId
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The calculator is optional at construction and is only demanded by updateRepeatCountRule when
 * the rule carries a COUNT; every other method works without it.
 */
class ScheduleBO(
    private var recurrenceRoundCalculator: RecurrenceRoundCalculator? = null,
) {

    /**
     * All DAOs and helper BOs are obtained once per instance from DatabaseFactory and shared by
     * every method, so one ScheduleBO reuses the same DAO objects across reads, writes and
     * deletes.
     */
    private val eventDAO = DatabaseFactory.eventDAO()
    private val eventDetailDAO = DatabaseFactory.eventDetailDAO()
    private val repetitionDAO = DatabaseFactory.repetitionDAO()
    private val repeatExceptionBO = RepeatExceptionBO()
    private val changeLogBO = ChangeLogBO()
    private val fileDAO = DatabaseFactory.fileDAO()
    private val inviteeDAO = DatabaseFactory.inviteeDAO()
    private val ddayDAO = DatabaseFactory.ddayDAO()
    private val eventNotiDAO = DatabaseFactory.eventNotiDAO()
    private val reservationEventTemplateDAO = DatabaseFactory.reservationEventTemplateDAO()
    private val sportsEventTemplateDAO = DatabaseFactory.sportsEventTemplateDAO()
    private val categoryColorBO = CategoryColorBO()
    private val widgetDAO = DatabaseFactory.widgetDAO()
    private val subjectDAO = DatabaseFactory.subjectDAO()
    private val habitDetailDAO = DatabaseFactory.habitDetailDAO()
    private val localAlarmDAO = DatabaseFactory.localAlarmDAO()

    /**
     * 알림 리스트를 로드한다.
     */
    private fun loadNotificationList(eventId: Long, eventData: EventData): ArrayList<EventNotification> {
        // Notifications are rebuilt from their stored rows; each alarm's alarmType is then
        // resolved from its scheduleTime string, using the all-day tables or the timed tables
        // depending on the event's schedule type.
        val notificationList = ArrayList(eventNotiDAO.findByEvent(eventId).map { it.toEventNotification() })
        if (eventData.event.scheduleType.isAllDaySchedule()) { // 하루종일 사용자 알림 처리

            // 기념일의 1주일 전 정오 알림은 MIDDAY_BEFORE_WEEK 로 설정한다.
            for (alarm in notificationList) {
                // For anniversaries the stored time is compared to the event start moved to the
                // start of day, set to 13:00 and pushed back one week, formatted as
                // yyyyMMdd'T'HHmmss'Z'; an exact string match is replaced by the
                // MIDDAY_BEFORE_WEEK code so the type lookup on the next line can recognise it.
                if (eventData.event.scheduleType == ScheduleType.ANNIVERSARY) {
                    val anniversaryTime = eventData.event.start.clone().setStartOfDay().setHour(13).addWeeks(-1)
                        .toString("yyyyMMdd'T'HHmmss'Z'")
                    if (anniversaryTime == alarm.scheduleTime) {
                        alarm.scheduleTime = AlarmAnniversaryType.MIDDAY_BEFORE_WEEK.dbCode
                    }
                }
                // Any scheduleTime that the anniversary table maps to a custom type is looked up
                // again in the custom table, which keeps the exact offset instead of a preset.
                alarm.alarmType = AlarmTypeUtils.getAlarmAnniversaryType(alarm.scheduleTime)

                // 커스텀 타입인 경우 커스텀 알림 타입으로 다시 설정한다
                if (alarm.alarmType is AlarmCustomType) {
                    alarm.alarmType = AlarmTypeUtils.getAlarmCustomType(alarm.scheduleTime)
                }
            }
        } else {
            for (alarm in notificationList) {
                alarm.alarmType = AlarmTypeUtils.getAlarmScheduleType(alarm.scheduleTime)

                // 커스텀 타입인 경우 커스텀 알림 타입으로 다시 설정한다
                if (alarm.alarmType is AlarmCustomType) {
                    alarm.alarmType = AlarmTypeUtils.getAlarmCustomType(alarm.scheduleTime)
                }
            }
        }

        // 알림 타입 위치 순으로 정렬, 타입이 없는 알림은 뒤로
        notificationList.sortWith { item1, item2 ->
            val alarmType1 = item1.alarmType
            val alarmType2 = item2.alarmType
            // Typed alarms are ordered by ascending position and untyped ones sink to the end; for
            // positions 3, null and 1 the result is 1, 3, null.
            if (alarmType1 != null && alarmType2 != null) {
                alarmType1.position.compareTo(alarmType2.position)
            } else if (alarmType1 != null) {
                return@sortWith -1
            } else if (alarmType2 != null) {
                return@sortWith 1
            } else {
                return@sortWith 0
            }
        }
        return notificationList
    }

    private fun buildSchedule(eventData: EventData): Schedule {
        return ScheduleBuilder.createFromEventData(eventData)
    }

    /**
     * A D-Day row is written only when one is attached and checked; it is re-keyed to the given
     * event id first so it links to the saved event.
     */
    private fun updateDday(eventData: EventData, eventId: Long) {
        val dday = eventData.dday ?: return
        if (dday.isDdayChecked) {
            dday.eventId = eventId
            ddayDAO.insert(dday)
        }
    }

    /**
     * The result of buildStartDatetime is written into the event's repeat end, not its start, so
     * the series is cut off around the selected day; the same EventData instance is modified and
     * returned.
     */
    private fun applyStartDate(eventData: EventData, selectedDateToStr: String): EventData {
        eventData.event.repeatEndDatetime = buildStartDatetime(eventData, selectedDateToStr)
        return eventData
    }

    private fun updateEventOnDate(eventData: EventData, selectedDateToStr: String, updateDivision: SyncType?): Int {
        val dateUpdatedData = applyStartDate(eventData, selectedDateToStr)
        return eventDAO.updateEvent(dateUpdatedData.event)
    }

    /**
     * A null or empty list writes nothing; otherwise each notification is re-keyed to the event id
     * before insertion, so the caller's objects are modified in place.
     */
    private fun saveNotifications(notifications: ArrayList<EventNotification>?, eventId: Long) {
        if (notifications.isNullOrEmpty()) {
            return
        }
        for (notification in notifications) {
            notification.eventId = eventId
            eventNotiDAO.insertNotification(notification.toEventNotificationEntity())
        }
    }

    private fun fillAppointment(schedule: Schedule) {
        // Filled only for non-general appointments that already carry an appointment object.
        if (!schedule.isNotGeneral || schedule.appointment == null) {
            return
        }

        val appointment = requireNotNull(schedule.appointment)
        appointment.title = schedule.eventDetail.masterEmail
        appointment.location = schedule.eventDetail.masterNickName
        appointment.memo = schedule.eventDetail.shortUrl
        appointment.invitees = inviteeDAO.getInviteesByEvent(schedule.timestamp)
    }

    /**
     * Each file is re-keyed to the event id before insert, which lets a freshly inserted event
     * adopt files that were built before it had an id.
     */
    private fun saveFiles(files: ArrayList<File>, eventId: Long) {
        for (file in files) {
            file.eventId = eventId
            fileDAO.insert(file)
        }
    }

    private fun fillFiles(schedule: Schedule) {
        schedule.files = fileDAO.getFilesByEventId(schedule.timestamp)
    }

    private fun saveInvitees(invitees: ArrayList<Invitee>, eventId: Long) {
        for (invitee in invitees) {
            invitee.eventId = eventId
            inviteeDAO.insertInvitee(invitee)
        }
    }

    /**
     * Non-recurring schedules are left untouched; recurring ones get their stored exception
     * datetimes added as excluded dates so expanded occurrences skip them.
     */
    private fun fillRepeatDatetimes(schedule: Schedule) {
        if (!schedule.isRecurring) {
            return
        }
        val excludeDates = getRepeatDatetimes(schedule.timestamp)
        schedule.recurrence.addExcludedDates(excludeDates)
    }

    /**
     * 이벤트 마지막 반복 재조정시 RRule 업데이트
     */
    private fun updateRepetition(eventData: EventData, checkEndDate: Boolean) {
        // Nothing happens without a repetition or without an rrule string; otherwise the rule is
        // parsed into a UI model, the end-date flag is forced to checkEndDate, and a new rule is
        // rebuilt from that model and the event and upserted.
        val repetition = eventData.repetition ?: return
        val rrule = repetition.rrule
        if (rrule != null) {
            val repetitionUiModel: RepetitionUiModel = RepetitionUiModelConverter.createForEvent(
                rrule,
                eventData.event.eventId,
                eventData.event.isAnniversary,
                eventData.event.start,
            )
            repetitionUiModel.isRepeatEndDateExist = checkEndDate
            repetition.rrule = EventRRuleConverter.create(repetitionUiModel, eventData.event).toString()
            repetitionDAO.upsert(eventData.repetition)
        }
    }

    /**
     * Unlike deleteSchedule, this works from already loaded EventData and does not clear habit
     * details or reservation and sports templates; the repetition row is removed only when the
     * event is marked as repeating.
     */
    private fun removeEventData(data: EventData) {
        val eventId = data.event.eventId
        // 반복 설정 삭제
        if (data.event.isRepeat) {
            repetitionDAO.deleteByEventId(eventId)
        }
        inviteeDAO.deleteByEvent(eventId)
        fileDAO.deleteByEventId(eventId)
        deleteDday(eventId)
        eventNotiDAO.deleteByEvent(eventId)

        // EVENT_DETAIL 삭제
        eventDetailDAO.deleteByEventId(eventId)

        // 사용자 일정 삭제
        eventDAO.deleteEvent(eventId)

        // Widget 일정 정리
        widgetDAO.resetWidgetsSchedule(eventId)

        // LOCAL_ALARM 삭제
        val goalType = data.event.goalType
        updateLocalAlarm(eventId, goalType, NotificationMethod.REMOVE)
    }

    /**
     * LOCAL_ALARM Table 업/다운 시에 N-PUSH 사용여부 판단용.
     */
    private fun shouldUseNpush(data: LocalAlarm): Boolean {
        // Types that are push-only always return true; every other type returns true unless the
        // event belongs to an external account.
        val type = NotificationType.valueOf(data.alarmType)

        if (NotificationType.isUseOnlyNPush(type)) {
            return true
        }

        // 외부 계정 일정이면 n-push 를 사용하지 않는다
        try {
            // A failure while checking the external account falls through to true, so the alarm is
            // treated as push-handled and no local alarm row is written by updateLocalAlarm.
            return !eventDAO.hasExternalAccount(data.key)
        } catch (e: Exception) {
            Timber.d("useNpush() externalAccount is null($type, ${data.key})")
        }
        return true
    }

    /**
     * Both the uid and the exception date string are required; the date string is turned into a
     * range and the exception event found inside it is loaded in full through getEventData.
     */
    fun getEventDataByUidAndDate(eventUrl: String?, exDate: String?): EventData? {
        if (eventUrl.isNullOrEmpty() || exDate.isNullOrEmpty()) {
            return null
        }
        eventDAO.findExceptEventInRange(eventUrl, DatetimeRange.fromString(exDate))?.let {
            return getEventData(it.eventId)
        }
        return null
    }

    /**
     * Looks up the non-exception event of the uid, i.e. the master or single event, and returns
     * its full EventData, or null for an empty uid or no match.
     */
    fun getEventDataByUid(eventUrl: String?): EventData? {
        if (eventUrl.isNullOrEmpty()) {
            return null
        }
        eventDAO.findNonExceptEventByScheduleId(eventUrl)?.let {
            return getEventData(it.eventId)
        }
        return null
    }

    @Throws(IllegalAccessException::class)
    fun getInvalidRepeatEventCursor(): Cursor {
        return eventDAO.queryByResource(R.string.invalid_repeat_events, arrayOf(RepeatCompositionType.REPEAT.dbCode.toString()))
    }

    /**
     * 조율요청 받은 이벤트
     */
    fun getWaitingAdjustmentEvents(myCalendarList: List<Calendar>): ArrayList<AdjustmentEvent> {
        // Pending events in the given calendars are kept only when the logged-in user is an
        // invitee whose reply is still WAIT; the organiser's email and nickname come from the
        // event detail and stay null if no detail exists.
        val resultList = ArrayList<AdjustmentEvent>()
        val calendarIds = ArrayList<Long>()
        val loginEmail = AuthHelper.getAuth().email
        for (c in myCalendarList) {
            calendarIds.add(c.calendarId)
        }
        val list = eventDAO.findPendingEventsByCalendarIds(calendarIds)
        for (event in list) {
            val invitee = inviteeDAO.getInvitee(event.eventId, loginEmail)
            val eventDetail = eventDetailDAO.selectByEventId(event.eventId)
            if (invitee != null && ReplyStatus.WAIT == invitee.replyStatus) {
                val adjustmentEvent = ScheduleEventBuilder.build(event)
                adjustmentEvent.masterEmail = eventDetail?.masterEmail
                adjustmentEvent.masterNickName = eventDetail?.masterNickName
                resultList.add(adjustmentEvent)
            }
        }

        return resultList
    }

    /**
     * 조율요청 받은 이벤트 개수
     */
    fun countWaitingEvents(myCalendarList: List<Calendar>): Int {
        // Applies the same WAIT filter as getWaitingAdjustmentEvents but only counts matches,
        // returning 0 early for an empty calendar list or when no pending events exist.
        val calendarIds = ArrayList<Long>()
        var count = 0
        val loginEmail = AuthHelper.getAuth().email
        if (CollectionUtils.isEmpty(myCalendarList)) {
            return count
        }

        for (c in myCalendarList) {
            calendarIds.add(c.calendarId)
        }

        val eventList = eventDAO.findPendingEventsByCalendarIds(calendarIds)
        if (CollectionUtils.isEmpty(eventList)) {
            return count
        }

        for (event in eventList) {
            val invitee = inviteeDAO.getInvitee(event.eventId, loginEmail)
            if (invitee != null && ReplyStatus.WAIT == invitee.replyStatus) {
                count++
            }
        }
        return count
    }

    /**
     * Builds an iCal RECURRENCE-ID for an exception event; it returns null when the event has no
     * repeat exception row or neither the parent nor the event itself can be found.
     */
    fun getRecurrenceId(eventId: Long): RecurrenceId? {
        var recurrenceId: RecurrenceId? = null
        val exception = DatabaseFactory.repetitionExceptionDAO().getByEventId(eventId) ?: return recurrenceId
        // The parent event is preferred; when the parent id finds nothing, the exception event's
        // own row serves as the primary event.
        val primaryEvent = eventDAO.findEventById(exception.parentEventId) ?: eventDAO.findEventById(eventId) ?: return recurrenceId
        // Dashes are stripped from the stored exception date so it matches the compact yyyyMMdd
        // form; a null date becomes an empty string.
        val dateFormat = (exception.exceptionDate?.replace("-", "")) ?: ""
        try {

            when {
                // All-day events get a date-only value, while general timed events get the date
                // plus the primary start's time, e.g. a start at 09:30:00 yields the date followed
                // by T093000; other schedule types leave the result null.
                primaryEvent.scheduleType.isAllDaySchedule() -> recurrenceId = RecurrenceId(Date(dateFormat))

                primaryEvent.scheduleType.isGeneralTimeScheduleInICal() -> {
                    val primaryEventStart = primaryEvent.start.clone()

                    recurrenceId = RecurrenceId(
                        "%sT%02d%02d%02d".format(
                        dateFormat, primaryEventStart.hourOfDay,
                        primaryEventStart.minute, primaryEventStart.second,
                        ),
                    )
                    // The TZID parameter uses the primary event's start timezone when present,
                    // otherwise the app clock's zone.
                    val timeZoneId = if (StringUtils.isNotEmpty(primaryEvent.startTimezone)) primaryEvent.startTimezone else AppClock.getZoneId()
                    recurrenceId.parameters.add(TzId(timeZoneId))
                }
            }
        } catch (e: Exception) {
            Timber.d(e, "")
        }
        return recurrenceId
    }

    /**
     * 보이는 캘린더의 반복 일정 조회
     */
    fun getRepeatEvents(): List<Event> {
        // Returns an empty list at once when no calendars are visible, which also keeps the IN
        // clause from being built empty.
        val events: MutableList<Event> = CopyOnWriteArrayList()
        val calendarIds = CalendarUIContainer.getInstance().getVisibleCalendarIds()
        if (CollectionUtils.isEmpty(calendarIds)) {
            return events
        }
        val eventConverter = ViewEventConverter()
        val queryFormat = "select * from event\n" +
            "left join repetition on event.eventId=repetition.eventId\n" +
            "where event.repeatComposition=1 AND event.calendarId IN (%s)"
        // The visible calendar ids are joined into the IN list, so ids 3 and 7 give "IN (3,7)";
        // the cursor is closed by use after every row is converted.
        val queryString = queryFormat.format(StringUtils.join(calendarIds, ","))
        eventDAO.rawQueryByString(queryString).use { cursor ->
            while (cursor.moveToNext()) {
                val event = eventConverter.convert(cursor)
                events.add(event)
            }
        }
        return events
    }

    /**
     * 제외 예외일을 통해 쪼개져 나온 예외 일정 정보를 가져온다.
     *
     * @param eventUrl 반복 일정의 eventUrl
     * @param exceptionDate 예외 일시
     */
    fun findExceptionEvent(eventUrl: String?, exceptionDate: String): Event? {
        // Returns null when the uid has no repeating master event or the exception date is blank;
        // otherwise the exception recorded for that master and date is looked up and its own event
        // is loaded with its repetition attached.
        val event = eventDAO.findRepeatEventByScheduleId(eventUrl)
        if (event == null || exceptionDate.isBlank()) {
            return null
        }

        val exception = repeatExceptionBO.getException(event.eventId, exceptionDate)
        if (exception == null) {
            return null
        }

        return getEventWithRepetition(exception.eventId)
    }

    fun getRepeatDatetimes(eventId: Long): ArrayList<Datetime> {
        return repeatExceptionBO.getExceptionDatetimes(eventId)
    }

    /**
     * Loads full EventData first, so a missing event id yields null rather than an empty schedule.
     */
    fun getSchedule(parentId: Long): Schedule? {
        val data = getEventData(parentId) ?: return null
        return buildSchedule(data)
    }

    fun getSchedules(eventId: Long): List<Schedule> {
        val schedules = ArrayList<Schedule>()
        // The argument is passed to the calendar-id lookup, and events whose schedule cannot be
        // loaded are silently skipped.
        for (event in eventDAO.findEventsByCalendarId(eventId)) {
            getSchedule(event.eventId)?.let { schedules.add(it) }
        }
        return schedules
    }

    fun getUIEventResources(
        whereClause: String?,
        args: Array<String>?,
        habitRepository: HabitRepository,
    ): List<UIEventResource> {
        val events = eventDAO.findViewEventsByQuery(whereClause, args)
        // Duplicate rows returned by the view query are collapsed by distinctEvents before any
        // per-event lookups run.
        val distinctedEvents = events.distinctEvents()
        var scheduleResource: ScheduleUIResource
        val scheduleResources = ArrayList<UIEventResource>()
        val containter = CalendarUIContainer.getInstance()
        val categoryColorBO = CategoryColorBO()

        for (e in distinctedEvents) {
            // A non-zero category colour id wins when that category colour exists; otherwise the
            // calendar colour is used, matching getEventColor.
            val color = if (e.categoryColorId != 0) {
                categoryColorBO.getCategoryColorById(e.categoryColorId)?.colorId?.toLong()
                    ?: containter.getCalendarColor(e.calendarId)
            } else {
                containter.getCalendarColor(e.calendarId)
            }
            val type = RepeatTypeUtils.getRepeatType(e)
            // Read-only calendars produce a subject-based resource with the subject row looked up
            // by id; all others produce a schedule resource backed by the event detail.
            scheduleResource = if (containter.isReadOnly(e.calendarId)) {
                SubjectUIResource(e, subjectDAO.findById(e.subjectId), color, CalendarUIContainer.getInstance().isHidden(e.calendarId), type)
            } else {
                val detail = eventDetailDAO.selectByEventId(e.eventId)
                // The memo goes where the event loader puts it, so a diary's text shows as its description.
                e.ownerName = detail.memoContent
                ScheduleUIResource(e, color, CalendarUIContainer.getInstance().isHidden(e.calendarId), type).apply {
                    this.groupName = detail.businessCategory
                }
            }
            scheduleResource.displayStart = e.start
            scheduleResource.displayEnd = e.end
            // For repeating events the display range is moved to the first occurrence range of the
            // recurrence, computed with the stored exception dates excluded.
            if (e.isRepeat) {
                val recurrence = RecurrenceFactory.createFromEvent(e, getRepeatDatetimes(e.eventId))
                if (recurrence != null) {
                    scheduleResource.setRepetition(e.repetition)
                    val dateRanges = recurrence.getRanges(recurrence.recurrenceRange)
                    // An event whose recurrence yields no ranges at all is dropped from the result
                    // instead of being shown with its raw start and end.
                    if (dateRanges.isEmpty()) {
                        continue
                    }
                    val firstRange = dateRanges[0]
                    scheduleResource.displayStart = firstRange.start
                    scheduleResource.displayEnd = firstRange.end
                }
            }
            scheduleResource.priority = fileDAO.getFilesByEventId(e.eventId).size
            scheduleResource.setInvitees(inviteeDAO.getInviteesByEvent(e.eventId))

            // For repeating habits the badge holds the completion percentage using integer
            // division, e.g. 3 completions of 12 rounds give 3 * 100 / 12 = 25; a total of zero
            // gives 0 instead of dividing by zero.
            if (e.scheduleType.isHabit() && e.repeatCompositionType == RepeatCompositionType.REPEAT) {
                habitRepository.getCompletionInfo(e.eventId)?.let { info ->
                    scheduleResource.badgeCount = if (info.totalRecurrenceCount > 0) {
                        info.completionCount * 100 / info.totalRecurrenceCount
                    } else {
                        0
                    }
                    scheduleResource.eventCode = info.completionCount
                }
            }
            scheduleResources.add(scheduleResource)
        }
        return scheduleResources
    }

    /**
     * Produces the same value as getRecurrenceId but as plain text and without timezone
     * information; it returns null when no exception row or primary event exists.
     */
    fun getRecurrenceIdText(eventId: Long): String? {
        val exception = DatabaseFactory.repetitionExceptionDAO().getByEventId(eventId)
            ?: return null
        val primaryEvent: Event
        // A parent id of zero or less means the exception event is its own primary, so its own row
        // is loaded.
        primaryEvent = (if (exception.parentEventId <= 0) {
            eventDAO.findEventById(eventId)
        } else {
            eventDAO.findEventById(exception.parentEventId)
        }) ?: return null
        val dateFormat = (exception.exceptionDate?.replace("-", "")) ?: ""
        val recurrenceIdText: String

        when {
            primaryEvent.scheduleType.isAllDaySchedule() -> return dateFormat

            primaryEvent.scheduleType.isGeneralTimeScheduleInICal() -> {

                val primaryEventStart = primaryEvent.start.clone()

                // Timed events append T and the primary start's hour, minute and second, each
                // padded to two digits; all-day and any other schedule types return just the
                // compact date.
                recurrenceIdText = String.format(
                    Locale.getDefault(),
                    "%sT%02d%02d%02d",
                    dateFormat,
                    primaryEventStart.hourOfDay,
                    primaryEventStart.minute,
                    primaryEventStart.second,
                )
                return recurrenceIdText
            }
        }
        return dateFormat
    }

    /**
     * Returns the id of the first event stored under the uid, or -1 when the uid has none.
     */
    fun getEventIdByUid(eventUrl: String?): Long {
        getFirstEventByUid(eventUrl)?.let {
            return it.eventId
        } ?: return -1
    }

    fun getSubjectTimeEventDataList(subjectId: Long): List<EventData> {
        val eventDataList = ArrayList<EventData>()
        eventDAO.findEventsBySubjectId(subjectId).forEach { event ->
            getEventData(event.eventId)?.let { eventDataList.add(it) }
        }
        return eventDataList
    }

    fun getWearEvents(range: LocalDateTimeRange, calendarIds: ArrayList<Long>?, isShowHoliday: Boolean): ArrayList<WearEvent> {
        return eventDAO.findWearEvents(range, calendarIds, isShowHoliday)
    }

    fun insertEvent(event: Event): Long {
        return eventDAO.insert(event)
    }

    fun isTentativeOrWaiting(resource: UIEventResource, loginEmail: String?): Boolean {
        // A user who is not an invitee is not counted. An invitee counts only when the reply is
        // TENTATIVE or WAIT.
        val invitee = inviteeDAO.getInvitee(resource.key, loginEmail) ?: return false
        val replyStatus = invitee.replyStatus
        return replyStatus == ReplyStatus.TENTATIVE || replyStatus == ReplyStatus.WAIT
    }

    fun getEventDetailId(eventId: Long, shortUrl: String?): Long {
        return eventDetailDAO.updateShortUrl(eventId, shortUrl).toLong()
    }

    fun deleteAllSchedules(calendarId: Long) {
        val transactionManager = eventDAO.transaction()
        // Each schedule is deleted in its own transaction, so a failure only skips setSuccessful
        // for that schedule and the loop continues with the next one.
        for (schedule in getSchedules(calendarId)) {
            transactionManager.begin()
            try {
                deleteSchedule(schedule.eventData.event.eventId)
                transactionManager.setSuccessful()
            } catch (e: Exception) {
                Timber.d(e, "deleteSchedule failed")
            } finally {
                transactionManager.end()
            }
        }
    }

    fun deleteEventsInAccount(calendarId: Long) {
        val transactionManager = eventDAO.transaction()
        // All EventData is loaded before any deletion starts; events whose data cannot be found
        // are skipped.
        val events = eventDAO.findEventsByCalendarId(calendarId)
        val eventDatas = ArrayList<EventData>()
        for (event in events) {
            val eventData = eventDAO.findEventData(event.eventId)
            if (eventData != null) {
                eventDatas.add(eventData)
            }
        }
        // Each event is removed in its own transaction with removeEventData; a failure is logged
        // and the remaining events are still processed.
        for (eventData in eventDatas) {
            transactionManager.begin()
            try {
                removeEventData(eventData)
                transactionManager.setSuccessful()
            } catch (e: Exception) {
                Timber.d(e, "removeAllInExternalAccount is failed", e)
            } finally {
                transactionManager.end()
            }
        }
    }

    @Throws(IllegalAccessException::class)
    fun deleteEventsByAccount(calendarId: Long, accountEmail: String?): Boolean {
        val calendarEvents = eventDAO.findEventsByCalendarIdAndPath(calendarId, accountEmail)
        val repeatExceptionDAO = DatabaseFactory.repetitionExceptionDAO()
        // For every event stored under the calendar and account path, its split-off exception
        // events are deleted first, then the event itself, then all of its exception records.
        for (event in calendarEvents) {
            val subjectId = event.subjectId
            val exceptions = repeatExceptionDAO.getExceptionsByEventId(event.eventId)
            for (exception in exceptions) {
                // Exception records with eventId -1 have no separate event row and are skipped
                // here; their records are cleared afterwards by removeAllExceptions.
                if (-1L != exception.eventId) {
                    if (event.repeatCompositionType === RepeatCompositionType.EXCEPT) {
                        repeatExceptionBO.removeException(event.eventId, exception.exceptionDate)
                    }
                    deleteSchedule(exception.eventId)
                }
            }
            // This method returns true unconditionally once the loop finishes; errors from the
            // DAOs propagate to the caller.
            deleteSchedule(event.eventId)
            repeatExceptionBO.removeAllExceptions(event.eventId)
            if (subjectId != -1L) {
                // The subject goes once no event of it is left.
                val hasEventBySubjectId = eventDAO.hasEventBySubjectId(subjectId)
                if (hasEventBySubjectId) {
                    subjectDAO.deleteById(subjectId)
                }
            }
        }
        return true
    }

    /**
     * Child rows are written only when the event insert returns a positive id, and each child is
     * re-keyed to that id before it is saved.
     */
    fun insertEventData(eventData: EventData): Long {
        val eventId = eventDAO.insert(eventData.event)
        if (eventId > 0) {
            eventData.eventDetail.eventId = eventId
            eventDetailDAO.insertEventDetail(eventData.eventDetail)

            // 반복일정일 경우 반복설정 저장
            if (eventData.event.repeatCompositionType === RepeatCompositionType.REPEAT) {
                // The repetition row is stored only for REPEAT events, so EXCEPT and single events
                // never get their own rule row even if a repetition object is attached.
                eventData.repetition?.eventId = eventId
                eventData.repetition?.let { repetitionDAO.insert(it) }
            }

            // D-Day
            updateDday(eventData, eventId)

            // 알림
            saveNotifications(eventData.eventNotifications, eventId)

            // 참석자
            val invitees = eventData.invitees
            if (!invitees.isNullOrEmpty()) {
                saveInvitees(invitees, eventId)
            }

            // LOCAL_ALARM 저장
            if (eventData.event.notificationYn) {
                val goalType = eventData.event.goalType
                updateLocalAlarm(eventId, goalType, NotificationMethod.ADD)
            }

            // 첨부파일
            if (eventData.event.includeFileYn) {
                saveFiles(eventData.files, eventId)
            }
        }
        return eventId
    }

    /**
     * Deletes every D-Day row whose event id column equals the given id.
     */
    private fun deleteDday(eventId: Long) {
        ddayDAO.deleteRows(
            ConditionVariables.Builder()
                .whereEqual(DdaySchema.Column.EVENT_ID, eventId.toString())
                .build(),
        )
    }

    fun deleteDdayData(eventId: Long) {
        // D-Day
        deleteDday(eventId)

        // Widget 일정 정리
        widgetDAO.resetWidgetsSchedule(eventId)
    }

    /**
     * Plain alias for insertEventData; no change log entry is written.
     */
    fun saveEventData(eventData: EventData): Long {
        return insertEventData(eventData)
    }

    fun deleteSubjectTimeEvent(subjectTimeEventData: EventData) {
        deleteSchedule(subjectTimeEventData.event.eventId)
        changeLogBO.removeChangeLog(subjectTimeEventData)
    }

    /**
     * The change log entry is added only after a successful insert and after the new id has been
     * copied onto the event, so the log refers to the stored row.
     */
    fun saveEventDataWithChangeLog(eventData: EventData, operation: SyncType?): Long {
        val eventId = insertEventData(eventData)
        if (eventId > 0) {
            eventData.event.eventId = eventId
            changeLogBO.addChangeLog(eventData)
        }
        return eventId
    }

    /**
     * eventData 로 schedule 객체 생성
     */
    fun createSchedule(eventData: EventData): Schedule {
        // Starts from the builder's schedule and enriches it in place with excluded repeat dates,
        // attached files and appointment data before returning it.
        val schedule = ScheduleBuilder.createFromEventData(eventData)

        // 반복 일정인 경우
        fillRepeatDatetimes(schedule)
        // 첨부 파일
        fillFiles(schedule)
        // 약속 정보
        fillAppointment(schedule)

        return schedule
    }

    /**
     * 기기 내부 알람 등록/삭제
     */
    fun updateLocalAlarm(eventId: Long, goalType: GoalType, notiMethod: NotificationMethod) {
        // GOAL events use the GOAL notification type and every other goal type uses SCHEDULE.
        var notiType: NotificationType = NotificationType.SCHEDULE
        if (goalType === GoalType.GOAL) {
            notiType = NotificationType.GOAL
        }
        val alarm = LocalAlarm(eventId, notiType.value, notiMethod.value)
        // ADD and MODIFY requests are dropped when push delivery applies; REMOVE is always written
        // so a stale local alarm cannot survive a deletion.
        if (alarm.method != NotificationMethod.REMOVE.value && shouldUseNpush(alarm)) {
            return
        }
        localAlarmDAO.update(LocalAlarm(eventId, notiType.value, notiMethod.value))
    }

    /**
     * Inserts a D-Day row with default values except the event id and returns the DAO's insert
     * result.
     */
    fun insertDday(eventId: Long): Long {
        val dday = Dday()
        dday.eventId = eventId
        return ddayDAO.insert(dday)
    }

    /**
     * Whether invitees exist is captured before the update, and every child table is replaced by
     * deleting then re-inserting, so an empty list in eventData clears the stored rows.
     */
    fun updateEventData(eventData: EventData, eventId: Long): Int {
        val hasInvitee = eventData.invitees != null && eventData.invitees!!.isNotEmpty()
        eventData.event.eventId = eventId
        val affectedCount = eventDAO.updateEvent(eventData.event)
        if (affectedCount > 0) {

            // EventDetail
            eventData.eventDetail.eventId = eventId
            eventDetailDAO.saveEventDetail(eventData.eventDetail)

            // 반복 설정은 삭제 후 REPEAT 인 경우에만 다시 저장한다
            repetitionDAO.deleteByEventId(eventId)
            // After the unconditional delete, only REPEAT events get a repetition row back;
            // switching an event to non-repeating therefore removes its rule.
            if (eventData.event.repeatCompositionType == RepeatCompositionType.REPEAT) {
                eventData.repetition?.eventId = eventId
                eventData.repetition?.let { repetitionDAO.insert(it) }
            }

            // Invitee
            inviteeDAO.deleteByEvent(eventId)
            // Invitees are re-inserted only when the incoming list was non-empty.
            if (hasInvitee) {
                saveInvitees(eventData.invitees!!, eventId)
            }

            // D-Day
            deleteDday(eventId)
            updateDday(eventData, eventId)

            // 알람
            eventNotiDAO.deleteByEvent(eventId)
            saveNotifications(eventData.eventNotifications, eventId)

            // LOCAL_ALARM 등록/삭제
            val goalType = eventData.event.goalType
            // MODIFY is always sent, regardless of the notification flag, and updateLocalAlarm may
            // still drop it when push delivery applies.
            updateLocalAlarm(eventId, goalType, NotificationMethod.MODIFY)

            // 첨부파일
            fileDAO.deleteByEventId(eventId)
            // Files are re-inserted from eventData.files without checking the include-file flag.
            saveFiles(eventData.files, eventId)
        }
        return affectedCount
    }

    fun createScheduleUIResource(each: Event, loginEmail: String): ScheduleUIResource {
        val scheduleUiResource = ScheduleUIResource(
            each,
            getEventColor(each),
            CalendarUIContainer.getInstance().isHidden(each.calendarId),
            RepeatTypeUtils.getRepeatType(each),
        )
        scheduleUiResource.setRange(DatetimeRange(each.start, each.end))
        scheduleUiResource.isAlarmEnabled = (isTentativeOrWaiting(scheduleUiResource, loginEmail))
        return scheduleUiResource
    }

    fun updateEvent(event: Event): Long {
        return eventDAO.updateEvent(event).toLong()
    }

    fun deleteSchedule(parentId: Long): Boolean {
        // Returns false when the schedule cannot be loaded, without touching any table; otherwise
        // the child rows are removed before the event row and true is returned.
        val schedule = getSchedule(parentId) ?: return false

        // 반복 설정
        if (schedule.isRecurring) {
            // The repetition row is removed only for recurring schedules, and habit details only
            // for habits.
            repetitionDAO.deleteByEventId(parentId)
        }
        if (schedule.isHabit) {
            habitDetailDAO.deleteByHabitId(parentId)
        }
        inviteeDAO.deleteByEvent(parentId)
        fileDAO.deleteByEventId(parentId)
        deleteDday(parentId)
        eventNotiDAO.deleteByEvent(parentId)
        reservationEventTemplateDAO.delete(parentId)
        sportsEventTemplateDAO.deleteTemplate(parentId)

        // EVENT_DETAIL 삭제
        eventDetailDAO.deleteByEventId(parentId)

        // Event 삭제
        eventDAO.deleteEvent(parentId)

        // WIDGET EVENT 삭제
        widgetDAO.resetWidgetsSchedule(parentId)

        // LOCAL_ALARM 삭제
        val goalType = schedule.eventData.event.goalType
        updateLocalAlarm(parentId, goalType, NotificationMethod.REMOVE)
        return true
    }

    fun updateRepeatCountRule(
        srcEventData: EventData,
        rRule: String,
        selectedDate: String,
        updateDivision: SyncType?,
    ): Boolean {
        val result: Boolean
        // Two strategies cut a series at the selected date: COUNT rules lower the count, while
        // other rules move the repeat end and rewrite the rule with an end date.
        val recur = RepeatUtils.getRecur(rRule)
        if (recur != null && recur.hasCount) {
            // Fails with IllegalStateException when a COUNT rule is processed without a recurrence
            // round calculator.
            checkNotNull(recurrenceRoundCalculator) { "\uce74\uc6b4\ud2b8 \ubc18\ubcf5 \uc885\ub8cc \uc635\uc158 \uacc4\uc0b0\uc2dc\uc5d0\ub294 RepeatCountRuleCalculator \uac00 \ud544\uc694\ud569\ub2c8\ub2e4." }

            // selectedDate must be ISO yyyy-MM-dd; a different form throws a parse exception.
            val selectedLocalDate = LocalDate.parse(selectedDate, DateTimeFormatters.isoLocalDate)
            // The round of the selected date minus one becomes the new count, so the series ends
            // just before it; if the selected date is the 5th occurrence, COUNT becomes 4.
            val count = RepeatUtils.getSelectedDateRecurrenceRound(
                srcEventData.event.start,
                srcEventData.event.dateType,
                selectedLocalDate,
                rRule,
                recurrenceRoundCalculator!!,
            ) - 1
            // The modified recurrence is written back to the rrule string first, because
            // updateRepetition re-reads it from there.
            recur.count = count
            srcEventData.repetition?.rrule = RRule(recur).toString()
            updateRepetition(srcEventData, false)
            result = true
        } else {
            // Without COUNT the repeat end is moved through buildStartDatetime and saved; the rule
            // is rebuilt with an end date only when at least one row was updated.
            result = updateEventOnDate(srcEventData, selectedDate, updateDivision) > 0
            if (result) {
                // 마지막 반복 일정을 재조정한 경우 RRule도 사용자가 지정한 반복종료일로 업데이트한다.
                updateRepetition(srcEventData, true)
            }
        }
        return result
    }

    /**
     * An empty or null email returns false without querying; otherwise true means an event with
     * this uid exists for that email.
     */
    fun existsEvent(loginEmail: String?, eventUrl: String?): Boolean {
        return !loginEmail.isNullOrEmpty() && eventDAO.findEventByUid(loginEmail, eventUrl) != null
    }

    fun countEvents(calendarId: Long): Int {
        return eventDAO.updateViewSchedule(calendarId)
    }

    fun getEventDataByKey(eventUrl: String?): EventData? {
        if (eventUrl.isNullOrEmpty()) {
            return null
        }
        // Only a repeating event under the uid is considered, and its raw EventData is returned
        // without the notification, file or invitee loading that getEventData adds.
        eventDAO.findRepeatEventByScheduleId(eventUrl)?.let {
            return eventDAO.findEventData(it.eventId)
        }
        return null
    }

    /**
     * All three inputs are required; an exception row with a non-positive event id has no separate
     * event and yields null.
     */
    fun getScheduleByRepeatException(eventUrl: String?, startTimezone: String?, exDate: String?): Schedule? {
        if (eventUrl.isNullOrEmpty() || startTimezone.isNullOrEmpty() || exDate.isNullOrEmpty()) {
            return null
        }
        DatabaseFactory.repetitionExceptionDAO().getByScheduleUidAndDate(eventUrl, startTimezone, exDate)
            ?.let {
                val eventId = it.eventId
                if (eventId > 0) {
                    return ScheduleBuilder.createFromEventData(eventDAO.findEventData(eventId))
                }
            }
        return null
    }

    /**
     * editType 이 AFTER 인 경우 조건에 따라 ALL 로 처리
     */
    fun resolveEditType(editType: EditType, selectedDateToStr: String?, schedule: Schedule): EditType {
        // AFTER turns into ALL when the schedule is an anniversary, when no date was selected, or
        // when the selected date is the schedule's own start day. Otherwise AFTER is kept.
        if (EditType.AFTER.`is`(editType)) {
            if (schedule.isAnniversary) {
                return EditType.ALL
            } else if (!selectedDateToStr.isNullOrEmpty()) {
                val timeZone = schedule.datetime.timeZone
                val selectedDate = Datetime(selectedDateToStr, timeZone)
                if (schedule.datetime.isSame(selectedDate, true)) {
                    return EditType.ALL
                }
            } else {
                return EditType.ALL
            }
        }
        return editType
    }

    /**
     * Get calendarId by eventId
     *
     * @return 0 if failed, otherwise valid if > 0
     */
    fun getCalendarId(eventId: Long): Long {
        eventDAO.findEventById(eventId)?.let {
            return it.calendarId
        } ?: return 0
    }

    /**
     * 선택된 날짜를 기준으로 시작날짜를 구한다.
     *
     * @param selectedDateToStr 선택한날짜('0000-00-00')
     * @return DateTime
     */
    fun buildStartDatetime(eventData: EventData, selectedDateToStr: String): Datetime {
        // The selected date is combined with the original start's time of day in the event's start
        // timezone and then reset to the start of that day.
        val startDatetime = eventData.event.start.clone()
        val zonedDateTime = ZonedDateTime.of(
            LocalDate.parse(selectedDateToStr),
            LocalTime.of(
                startDatetime.hourOfDay,
                startDatetime.minute,
                startDatetime.second,
            ),
            ZoneId.of(eventData.event.startTimezone),
        )

        var result = DatetimeSupport.fromZonedDateTime(zonedDateTime).setStartOfDay()
        // When the result is not at or after the original start, all-day events step back one day,
        // while timed events take the original time of day and step back one second.
        if (!result.isNotBefore(startDatetime, true)) {
            // 원 일정의 시작일시보다 이전이면 하루 또는 1초 앞으로 조정한다
            if (eventData.event.scheduleType.isAllDaySchedule()) {
                result = result.clone().plusDays(-1)
            } else {
                result = result.clone().setTimeFrom(startDatetime)
                    .plusSeconds(-1)
            }
        }
        return result
    }

    /**
     * Returns the event with its repetition row attached, or null when the id is unknown; the
     * repetition may itself be null.
     */
    fun getEventWithRepetition(eventId: Long): Event? {
        val event = eventDAO.findEventById(eventId)
        if (event != null) {
            val repetition = repetitionDAO.getByEventId(eventId)
            event.repetition = repetition
        }
        return event
    }

    fun getEventByFile(fileUid: String?): Event? {
        val file = fileDAO.findFileByUrl(fileUid) ?: return null
        return eventDAO.findEventById(file.eventId)
    }

    /**
     * Returns the first event of the uid in DAO order, or null when there is none.
     */
    fun getFirstEventByUid(eventUrl: String?): Event? {
        val events = eventDAO.findEventsByScheduleId(eventUrl)
        if (events.size < 1) {
            return null
        }
        return events[0]
    }

    /**
     * Category colours take priority only when the id is non-zero and the category colour exists;
     * otherwise the calendar colour is returned.
     */
    fun getEventColor(each: Event): Long {
        val container = CalendarUIContainer.getInstance()
        return if (each.categoryColorId != 0) {
            categoryColorBO.getCategoryColorById(each.categoryColorId)?.colorId?.toLong()
                ?: container.getCalendarColor(each.calendarId)
        } else {
            container.getCalendarColor(each.calendarId)
        }
    }

    fun getEventData(eventId: Long): EventData? {
        // Builds the full read model: the raw row, then notifications only when the notification
        // flag is set and files only when the attachment flag is set.
        val eventData = eventDAO.findEventData(eventId) ?: return null

        // Check notification
        if (eventData.event.notificationYn) {
            eventData.eventNotifications = loadNotificationList(eventId, eventData)
        }

        // Check for attachment file
        if (eventData.event.includeFileYn) {
            eventData.files = fileDAO.getFilesByEventId(eventId)
        }

        // Get invitees
        if (eventData.event.appointmentType !== AppointmentType.GENERAL) {
            // Non-general appointments load their invitees; general events always get an empty
            // list, never null.
            eventData.invitees = inviteeDAO.getInviteesByEvent(eventId)
        } else {
            eventData.invitees = ArrayList()
        }

        // Get originRepeatingEvent
        if (eventData.event.repeatCompositionType === RepeatCompositionType.EXCEPT) {
            // 예외 이벤트의 대표 이벤트를 가져온다. 없으면 예외 이벤트 자신을 사용한다.
            var originEventData = getEventDataByKey(eventData.event.scheduleId)
            // When the master cannot be found by scheduleId, the exception event itself becomes
            // the origin, so parentEventId then points to its own id.
            if (originEventData == null) {
                originEventData = eventData
            }
            var exceptDate: LocalDate
            // All-day exceptions take the start's calendar date directly; timed ones convert the
            // start instant into the origin's start timezone, so the date matches the day in the
            // series' own zone.
            exceptDate = if (eventData.event.scheduleType.isAllDaySchedule()) {
                eventData.event.start.toLocalDate()
            } else {
                val ldt = Instant.ofEpochMilli(eventData.event.start.epochMillis)
                ldt.atZone(ZoneIdSupport.of(originEventData.event.startTimezone)).toLocalDate()
            }
            val repeatException = RepeatException()
            repeatException.parentEventId = originEventData.event.eventId
            repeatException.exceptionDate = exceptDate.format(DateTimeFormatters.isoLocalDate)
            eventData.repeatException = repeatException
        }

        // set repetition
        eventData.event.repetition = eventData.repetition
        // The repetition is also attached to the event object so code that only holds the Event
        // sees the same rule.
        return eventData
    }

    /**
     * Looks the event up by its schedule path and loads notifications, files and invitees like
     * getEventData, but skips the repeat exception and repetition handling.
     */
    fun getEventDataByExternalUid(externalUid: String?): EventData? {
        val event = eventDAO.findEventBySchedulePath(externalUid) ?: return null
        val eventId = event.eventId
        val eventData = eventDAO.findEventData(eventId) ?: return null
        if (eventData.event.notificationYn) {
            eventData.eventNotifications = loadNotificationList(eventId, eventData)
        }
        if (eventData.event.includeFileYn) {
            eventData.files = fileDAO.getFilesByEventId(eventId)
        }
        if (eventData.event.appointmentType !== AppointmentType.GENERAL) {
            eventData.invitees = inviteeDAO.getInviteesByEvent(eventId)
        } else {
            eventData.invitees = ArrayList()
        }
        return eventData
    }

    /**
     * Loads full EventData for the first event of the uid, or null when the uid has no events.
     */
    fun getFirstEventData(eventUrl: String?): EventData? {
        val events = eventDAO.findEventsByScheduleId(eventUrl)
        if (events.size < 1) {
            return null
        }
        return getEventData(events[0].eventId)
    }

    fun getEventIdByExceptionDate(eventUrl: String?, exceptionDate: String): Long {
        // A blank exception date means the uid's first event is wanted; otherwise the split-off
        // exception event for that date is resolved.
        val event: Event? = if (exceptionDate.isBlank()) {
            getFirstEventByUid(eventUrl)
        } else {
            findExceptionEvent(eventUrl, exceptionDate)
        }

        if (event != null) {
            return event.eventId
        }
        // -1 signals that no matching event exists.
        return -1
    }
}
