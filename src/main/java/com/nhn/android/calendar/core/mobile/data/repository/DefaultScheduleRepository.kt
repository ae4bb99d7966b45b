/*
 * Implements the schedule repository on top of local business objects and DAOs, a CalDAV client
 * and a synchronizer. Reads go to the local store first; when event data is missing or lacks a
 * last modifier, the event's CalDAV details are fetched, written into the database and read again,
 * but only while the network is up. Writes such as add, edit, complete and delete change local
 * rows through the business objects and then pass the resulting EventData to the synchronizer with
 * a sync type. Repeating events are handled through repeat exceptions: a single occurrence becomes
 * a child event linked to its parent by date, and cutting a series deletes its later children. Day
 * lists come from the month resource cache and gain anniversary, habit, description and file data.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import android.content.Context
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.extension.isDateInRange
import com.nhn.android.calendar.core.datetime.extension.toZonedStartOfDay
import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData
import com.nhn.android.calendar.core.mobile.data.mapper.toScheduleModel
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.event.model.converter.ViewEventConverter
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO
import com.nhn.android.calendar.core.mobile.domain.anniversary.AnniversaryLoader
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.sync.dbupdater.event.ICalendarEventManager
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.toDateRange
import com.nhn.android.calendar.core.model.schedule.isTodo
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.core.model.wear.WearEvent
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo.EventChangeInfo
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus.EventChangeStatus
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.builder.ScheduleBuilder
import com.nhn.android.calendar.legacy.database.model.Schedule
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.format.DateTimeParseException
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/*
 * 일정 레포지토리 클래스
 */
class DefaultScheduleRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scheduleBO: ScheduleBO,
    private val repeatExceptionBO: RepeatExceptionBO,
    private val changeLogBO: ChangeLogBO,
    private val fileRepository: FileRepository,
    private val eventDAO: EventDAO,
    private val eventDetailDAO: EventDetailDAO,
    private val monthScheduleCache: MonthResourceCache,
    private val anniversaryLoader: AnniversaryLoader,
    private val habitRepository: HabitRepository,
    private val synchronizer: Synchronizer,
    @Named("Caldav") private val calDavApiClient: CalDavApiClient,
    private val calendarDAO: CalendarDAO,
    private val calendarMemberDAO: CalendarMemberDAO,
    private val repeatExceptionDAO: RepeatExceptionDAO,
) : ScheduleRepository {

    override fun findEventByUid(scheduleUid: String): EventData? {
        return scheduleBO.getEventDataByUid(scheduleUid)
    }

    override fun findEventByIds(scheduleUid: String, exceptionDate: String): EventData? {
        return scheduleBO.getEventDataByUidAndDate(scheduleUid, exceptionDate)
    }

    override fun renameSchedule(eventId: Long, shortUrl: String) {
        eventDetailDAO.updateShortUrl(eventId, shortUrl)
    }

    /**
     * Deletes the schedule with this id through scheduleBO and returns whether the delete
     * succeeded. A missing schedule returns true without any delete or sync. The schedule is read
     * before the delete so that its event data is still available for removeSync afterwards.
     */
    override fun isCompleted(eventId: Long, addSync: Boolean): Boolean {
        val scheduleItem = scheduleBO.getSchedule(eventId) ?: return true
        val isReadChecked = scheduleBO.deleteSchedule(eventId)
        // Removal is sent to the synchronizer only when the caller asks for it and the local
        // delete reported success.
        if (addSync && isReadChecked) {
            synchronizer.removeSync(scheduleItem.getEventData())
        }
        return isReadChecked
    }

    /**
     * Deletes every child event recorded in the parent's repeat exceptions and removes those
     * exception rows; completed is passed on as the addSync flag of each child delete.
     */
    override fun setReadStatus(eventId: Long, completed: Boolean) {
        // The child ids are read before removeAllExceptions runs, because the exception rows they
        // come from are gone once it has run.
        val childEventIds = DatabaseFactory.repetitionExceptionDAO()
            .getEventIds(eventId).map { it.toLong() }

        repeatExceptionBO.removeAllExceptions(eventId)
        childEventIds.forEach {
            // An id of -1 is skipped, so no delete is tried for it.
            if (it != -1L) {
                isCompleted(it, completed)
            }
        }
    }

    override fun getDaySchedules(localDate: LocalDate, isCompleted: Boolean): List<ScheduleModel> {
        // The month cache is keyed by the first day of each week (the week a schedule starts in).
        val firstDay = localDate.previousOrSameDayOfWeek()
        // The week key picks the cached resources, and the date itself narrows them to the
        // schedules that cover it.
        return getFilteredSchedules(firstDay, localDate, isCompleted)
    }

    override fun getEventDetails(eventIds: List<Long>): List<EventDetail> {
        return eventDetailDAO.selectByEventIds(ArrayList(eventIds))
    }

    /**
     * Returns the local event data and has two recovery paths. With no local data,
     * restoreEventData tries to rebuild it from CalDAV. If the event's calendar has two or more
     * members, the event has no last modifier and the network is up, the details are fetched
     * again, pushed into the database and reread. A failed fetch is logged and the local data is
     * returned.
     */
    override fun getEvent2(eventId: Long): EventData? {
        var eventData = scheduleBO.getEventData(eventId) ?: return restoreEventData(eventId)
        val event = eventData.event
        if (event != null && isMultiMemberEventWithoutDetail(event) && isNetworkAvailable()) {
            Timber.i("마지막 수정자 마이그레이션 작업 요청")
            // Without a calendar row there is no CalDAV path to fetch from, so the local data is
            // returned as it is.
            val calendar = calendarDAO.findCalendarByIdValue(event.calendarId) ?: return eventData
            try {
                pushCalDavEvents(calendar, fetchCalDavEventDetails(calendar, event))
                // Rereading picks up the row the push wrote; if the reread finds nothing, the
                // earlier data is kept.
                scheduleBO.getEventData(eventId)?.let { eventData = it }
            } catch (e: Exception) {
                Timber.e(e, "일정 상세 정보 서버 데이터 업데이트 실패")
            }
        }
        return eventData
    }

    /**
     * Rebuilds missing event data for an event row that still exists and has a server schedule
     * path by fetching its details from CalDAV and writing them into the database. It returns null
     * when the row is gone, the path is null or empty, the calendar is missing, the calendar's
     * accountId is above zero, the network is down, or the fetch or write throws.
     */
    private fun restoreEventData(eventId: Long): EventData? {
        val event = eventDAO.findEventById(eventId) ?: return null

        return if (event.schedulePath.isNullOrEmpty()) {
            null
        } else {
            val calendar = calendarDAO.findCalendarByIdValue(event.calendarId) ?: return null

            when {
                calendar.accountId > 0 -> null
                !isNetworkAvailable() -> null

                else -> {
                    Timber.i("일정 상세 행 유실 복구 시도 eventId=$eventId")
                    try {
                        pushCalDavEvents(calendar, fetchCalDavEventDetails(calendar, event))
                        scheduleBO.getEventData(eventId)
                    } catch (e: Exception) {
                        Timber.e(e, "일정 상세 행 유실 복구 실패 eventId=$eventId")
                        null
                    }
                }
            }
        }
    }

    /**
     * Requests CalDAV details for this one event only, using the calendar's path (empty when null)
     * and the event's schedule path. CalDavException is not handled here; both callers catch
     * Exception around this call.
     */
    @Throws(CalDavException::class)
    private fun fetchCalDavEventDetails(calendar: Calendar, event: Event): List<EventDetailCalDavData> {
        return calDavApiClient.fetchEventDetails(
            calendar.path.orEmpty(),
            mutableListOf(event.schedulePath),
        )
    }

    /**
     * Writes the fetched CalDAV details into the local database under the calendar's id and type,
     * using a new ICalendarEventManager on each call.
     */
    private fun pushCalDavEvents(calendar: Calendar, eventDetails: List<EventDetailCalDavData>) {
        ICalendarEventManager(calDavApiClient).updateICalEventsOnDB(
            calendar.calendarId,
            calendar.calendarType,
            eventDetails,
        )
    }

    private fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkConnected(context)
    }

    /**
     * For example, a calendar with 3 members and an event whose lastModifier is "" qualifies; a
     * calendar with 1 member never does.
     */
    private fun isMultiMemberEventWithoutDetail(event: Event): Boolean {
        return calendarMemberDAO.findMembersByCalendarId(event.calendarId).size >= 2 && event.lastModifier.isNullOrEmpty()
    }

    /**
     * Sets the completion flag of an event, or of one occurrence of a repeating event.
     * Non-repeating events are updated in place. For a repeating event, an existing exception for
     * the occurrence's ISO date is updated instead. Otherwise the series is copied into an EXCEPT
     * event for that occurrence and saved through editSchedule with EditType.THIS. Returns -1 when
     * the event can't be loaded, otherwise the id of the event changed or created.
     */
    override fun modifyCompleteSchedule(eventId: Long, completed: Boolean, exceptionDateTime: Datetime, syncType: SyncType): Long {
        val eventData = getEvent2(eventId) ?: return -1
        if (eventData.event.repeatCompositionType != RepeatCompositionType.REPEAT) {
            return syncEventIfChanged(eventId, completed, syncType)
        }
        // The lookup uses the series' event id and the occurrence's ISO date; a match means the
        // occurrence already has its own child event.
        repeatExceptionBO.getException(
            eventData.event.eventId,
            exceptionDateTime.formatIsoDate(),
        )?.also {
            return syncEventIfChanged(it.eventId, completed, syncType)
        }

        // The copy gets an empty Repetition, so it does not carry the series' rule, while the
        // detail, d-day, invitees, notifications and files are carried over.
        return EventData().apply {
            setEvent(eventData.event)
            setEventDetail(eventData.eventDetail)
            setRepetition(Repetition())
            setDday(eventData.dday)
            setInvitees(eventData.invitees)
            setEventNotifications(eventData.eventNotifications)
            setFiles(eventData.files)
        }.let {
            it.event.completeYn = completed
            // The memo field carries the occurrence date; editSchedule reads it back as the
            // exception date of the new repeat exception.
            it.event.memo = exceptionDateTime.formatIsoDate()
            // The occurrence keeps the series' duration: for a 10:00 to 11:30 series,
            // startDiffMillis is 5,400,000, so an occurrence at 10:00 runs until 11:30. The repeat
            // end is set to that same end.
            val startDiffMillis = it.event.start.millisUntil(it.event.end)
            val start = exceptionDateTime.clone()
            val end = exceptionDateTime.clone().plusMillis(startDiffMillis)
            it.event.start = start
            it.event.end = end
            it.event.repeatEndDatetime = end
            it.event.repeatCompositionType = RepeatCompositionType.EXCEPT

            // The series is passed as the source, so editSchedule saves the copy as a new event
            // and registers it as an exception of the series' id.
            return editSchedule(it, eventData, EditType.THIS, syncType)
        }
    }

    /*
     * 완료 여부가 변경된 경우 싱크를 요청
     */
    private fun syncEventIfChanged(eventId: Long, completed: Boolean, syncType: SyncType): Long {
        // updateCompleteYn returns the count of changed rows; when it is zero no sync is
        // requested, and the event id is returned either way.
        if (eventDAO.updateCompleteYn(eventId, completed) > 0) {
            // The event is reread through getEvent2 so that the synchronizer receives the updated
            // row.
            synchronizer.updateSync(null, getEvent2(eventId), syncType)
        }

        return eventId
    }

    /**
     * For a recurring schedule, every child exception event and its exception rows are deleted
     * first; then the schedule itself is deleted with sync on. The result is true whatever the
     * deletes report.
     */
    override fun deleteSchedule(eventId: Long, recurrence: Boolean, syncType: SyncType?): Boolean {
        if (recurrence) {
            setReadStatus(eventId, true)
        }
        isCompleted(eventId, true)
        return true
    }

    /**
     * Deletes a schedule according to the resolved edit type and returns true on every path. The
     * whole schedule is deleted when the type resolves to ALL, when no recurrence id is given, or
     * when the schedule is an invitee's. THIS adds a repeat exception for the recurrence date.
     * AFTER ends the series at that date and refreshes its local alarm.
     */
    override fun isEditable(
        eventData: EventData,
        editType: EditType,
        recurrenceId: String?,
    ): Boolean {
        val schedule = ScheduleBuilder.createFromEventData(eventData)

        val resolvedEditType = scheduleBO.resolveEditType(editType, recurrenceId, schedule)

        if (resolvedEditType == EditType.ALL || recurrenceId.isNullOrEmpty() || schedule.isInvitee()) {
            deleteSchedule(schedule.getTimestamp(), schedule.isRecurring, SyncType.PARTIAL)
        } else if (resolvedEditType == EditType.THIS) {
            addRepeatException(schedule, recurrenceId, SyncType.PARTIAL)
        } else if (resolvedEditType == EditType.AFTER) {
            if (recurrenceId != null) {
                truncateRepetition(schedule, recurrenceId)
                scheduleBO.updateLocalAlarm(schedule.getTimestamp(), schedule.eventData.event.goalType, NotificationMethod.MODIFY)
            } else {
                Timber.i("일정 삭제 실패. selectedDate 값은 null이 될 수 없습니다. schedule: $schedule, editType: $editType")
            }
        }

        return true
    }

    /**
     * Asks the CalDAV server for the event's short URL from the calendar path, the event's
     * schedule path, its recurrence id text and a time zone id. A missing event or calendar row,
     * or any exception, gives an empty string.
     */
    override fun getEventUid(eventId: Long): String {
        return try {
            val event = eventDAO.findEventById(eventId) ?: run {
                Timber.i("getEventShortUrl's event is NULL")
                return ""
            }
            val calendar = calendarDAO.findCalendarByIdValue(event.calendarId) ?: run {
                Timber.i("getEventShortUrl's calendar is NULL")
                return ""
            }

            val iCalendarRID = scheduleBO.getRecurrenceIdText(eventId)
            val repeatException = repeatExceptionDAO.getByEventId(eventId)
            // A time zone is sent only for events with a repeat exception row: the parent's start
            // time zone when the parent is GENERAL, otherwise empty. A parentEventId of zero or
            // less falls back to the event itself.
            val timeZoneId = if (repeatException != null) {
                val parentEventId = repeatException.parentEventId
                val parentEvent = if (parentEventId <= 0) {
                    eventDAO.findEventById(eventId)
                } else {
                    eventDAO.findEventById(parentEventId)
                }
                if (parentEvent?.scheduleType == ScheduleType.GENERAL) parentEvent.startTimezone else ""
            } else {
                ""
            }

            calDavApiClient.fetchEventShortUrl(
                calendar.path.orEmpty(),
                event.schedulePath,
                iCalendarRID,
                timeZoneId,
            )
        } catch (e: Exception) {
            Timber.e(e, e.message)
            ""
        }
    }

    /**
     * Applies a change reported for a server id to the first local event data with that id, and
     * returns NOT_FOUND when there is none. When the local eTag compares less than or equal to the
     * incoming string, for example "3" against "5", the incoming eTag is taken over and the change
     * is applied. Otherwise the result is CONFLICT, carrying the local data with the opposite of
     * the requested completion.
     */
    override suspend fun applyEventChange(changeInfo: EventChangeInfo): EventChangeStatus {
        val eventData = scheduleBO.getFirstEventData(changeInfo.serverId)
            ?: return EventChangeStatus(StatusCode.NOT_FOUND)

        return if (eventData.event.eTag <= changeInfo.eTag) {
            eventData.event.eTag = changeInfo.eTag
            // The same data serves both as the base to update and as the data reported on
            // conflict.
            applyEventChange(changeInfo, eventData, eventData)
        } else {
            EventChangeStatus(
                StatusCode.CONFLICT,
                eventData.toEventChangeInfo(!changeInfo.isComplete, changeInfo.exDate),
            )
        }
    }

    /**
     * With copy set, inserts a d-day entry and returns what insertDday returns; otherwise it
     * deletes the d-day data and returns -1.
     */
    override fun copySchedule(eventId: Long, copy: Boolean): Long {
        return if (copy) {
            scheduleBO.insertDday(eventId)
        } else {
            scheduleBO.deleteDdayData(eventId)
            -1
        }
    }

    /**
     * Scans view events over the supported range widened by one year on each side and returns the
     * UI resource of the first event whose anniversary d-day equals offSetDay, or null. The cursor
     * is closed both on the early return and after the loop.
     */
    override fun getEventResource(offSetDay: Int, loginEmail: String): UIEventResource? {
        val eventConverter = ViewEventConverter()
        val minus = SupportDateTime.minDateTime.plusYears(-1)
        val plus = SupportDateTime.maxDateTime.plusYears(1)
        val cursor = eventDAO.queryViewEvents(
            minus,
            plus,
            null,
            true,
            Settings.getInstance().isTodoCompleteVisible(),
        )
        while (cursor.moveToNext()) {
            val event: Event = eventConverter.convert(cursor)
            // Original start and end are set to the stored start and end before the anniversary is
            // computed.
            event.originalStart = event.start
            event.originalEnd = event.end

            // 기념일 Day 일정 확인
            val anniversary = anniversaryLoader.getAnniversary(event, event.repetition, event.start, Datetime.today())
            // The anniversary is computed against today; events with no anniversary are passed
            // over.
            if (anniversary != null && anniversary.dday == offSetDay) {
                return scheduleBO.createScheduleUIResource(event, loginEmail).also {
                    cursor.close()
                }
            }
        }
        cursor.close()
        return null
    }

    /**
     * Inserts the event data and, when the returned id is positive, writes that id into the event
     * before adding the sync, so the synchronizer sees the new row id. The id is returned
     * unchanged, including values of zero or less.
     */
    override fun addSchedule(eventData: EventData, syncType: SyncType): Long {
        return scheduleBO.insertEventData(eventData).also { id ->
            if (id > 0) {
                eventData.event.eventId = id
                synchronizer.addSync(eventData, syncType)
            }
        }
    }

    /**
     * Saves an edit in one of three ways and then syncs it. THIS changes one occurrence: an
     * existing exception event is overwritten, otherwise the edit is saved as a new event and
     * registered as a repeat exception on the date held in eventData.event.memo. AFTER cuts the
     * source series at that date, drops later exceptions and saves the edit as a new series. ALL
     * updates the source row. Returns the id of the row holding the edit, the source id when
     * nothing was saved, or -1 when AFTER finds no repetition or rule.
     */
    override fun editSchedule(
        eventData: EventData,
        srcEventData: EventData,
        editType: EditType,
        syncType: SyncType,
    ): Long {
        val parentEventId = srcEventData.event.eventId
        // Callers such as modifyCompleteSchedule put the occurrence date into memo.
        val exceptionDate = eventData.event.memo

        var resultEventId = parentEventId
        val isUpdated: Boolean
        if (editType == EditType.THIS) {
            // 특정날짜만 변경하는 경우 : RepetitionException에 해당 날짜 등록
            if (srcEventData.event.repeatCompositionType == RepeatCompositionType.EXCEPT &&
                srcEventData.repeatException != null
            ) {
                // The source already is an exception event with its own exception row, so its row
                // is overwritten instead of a new child being added.
                isUpdated = scheduleBO.updateEventData(eventData, parentEventId) > 0
            } else {
                val eventId = scheduleBO.saveEventData(eventData)
                if (eventId > 0) {
                    resultEventId = eventId
                    val repeatException = RepeatException().apply {
                        this.parentEventId = parentEventId
                        this.exceptionDate = exceptionDate
                        this.eventId = resultEventId
                    }
                    repeatExceptionBO.addException(repeatException)
                    isUpdated = true
                } else {
                    isUpdated = false
                }
            }
        } else if (editType == EditType.AFTER) {
            // 이후 일정만 변경하는 경우 : 원본일정 Repetition 업데이트 > 변경 데이터 신규 일정으로 insert
            if (srcEventData.event.isRepeat()) {
                val repetition = srcEventData.repetition ?: return -1L
                val rrule = repetition.getRrule() ?: return -1L
                // The source's repeat rule is rewritten to end at the exception date before later
                // exceptions are removed and the new series is saved.
                val isUpdatedRepeatRule = scheduleBO.updateRepeatCountRule(
                    srcEventData,
                    rrule,
                    exceptionDate,
                    syncType,
                )
                // Later exceptions are deleted from the recurrence id built from the exception
                // date, even when the rule update reports false.
                scheduleBO.buildStartDatetime(srcEventData, exceptionDate).also { recurrenceId ->
                    deleteRepetitionExceptions(srcEventData.event.eventId, recurrenceId, syncType)
                }

                if (isUpdatedRepeatRule) {
                    changeLogBO.updateChangeLog(null, srcEventData)
                    // The new series is a new event of its own: without the source's last modifier,
                    // server path, schedule id, UID and eTag, the sync gives it its own .ics and UID.
                    eventData.event.lastModifier = ""
                    eventData.event.schedulePath = ""
                    eventData.event.scheduleId = ""
                    eventData.event.uid = ""
                    eventData.event.eTag = ""
                    val eventId = scheduleBO.saveEventData(eventData)
                    resultEventId = eventId
                    isUpdated = true
                } else {
                    isUpdated = false
                }
            } else {
                // A non-repeating source cannot be split, so AFTER saves nothing and returns the
                // source id.
                isUpdated = false
            }
        } else {
            // 전체 일정 변경의 경우
            isUpdated = editType == EditType.ALL && scheduleBO.updateEventData(eventData, parentEventId) > 0
        }

        // Sync runs only after a successful save, with the id of the row that holds the edit.
        if (isUpdated) {
            applyEditResult(eventData, srcEventData, syncType, editType, resultEventId)
        }

        return resultEventId
    }

    /**
     * Writes the resulting id into the edited data and syncs it. An AFTER edit is a new event and
     * goes through addSync. Otherwise updateSync receives the source as well only when its
     * calendar id differs from the edited one.
     */
    private fun applyEditResult(
        nameSpace: EventData,
        srcEvent: EventData,
        syncType: SyncType,
        editType: EditType,
        newEventId: Long,
    ) {
        nameSpace.event.eventId = newEventId
        if (editType == EditType.AFTER) {
            // 이후 일정 신규 insert
            synchronizer.addSync(nameSpace, syncType)
            return
        }

        if (srcEvent.event.calendarId == nameSpace.event.calendarId) {
            synchronizer.updateSync(null, nameSpace, syncType)
        } else {
            synchronizer.updateSync(srcEvent, nameSpace, syncType)
        }
    }

    /*
     * 반복 일정 이후의 예외 일정들을 삭제 처리하는 메서드
     *
     * @param parentEventId    부모 일정 id
     * @param firstRecurrenceId 기준 recurrence-id
     * @param syncType         동기화 작업 타입
     */
    private fun deleteRepetitionExceptions(
        parentEventId: Long,
        firstRecurrenceId: Datetime,
        syncType: SyncType?,
    ) {
        // Child events are deleted first, while their ids can still be read from the exception
        // rows; the rows are reset afterwards with the same ISO date. Ids of -1 are skipped.
        DatabaseFactory.repetitionExceptionDAO()
            .getEventIdsAfter(parentEventId, firstRecurrenceId.formatIsoDate()).forEach { eventId ->
                if (eventId != -1L) {
                    isCompleted(eventId, true)
                }
            }

        repeatExceptionBO.resetChildEventsAfter(parentEventId, firstRecurrenceId.formatIsoDate())
    }

    override fun getWearEvents(
        range: LocalDateTimeRange,
        visibleCalendarIds: List<Long>,
        showHabit: Boolean,
    ): List<WearEvent> {
        return scheduleBO.getWearEvents(range, ArrayList(visibleCalendarIds), showHabit)
    }

    override fun removeSchedule(calendarId: Long) {
        scheduleBO.deleteEventsInAccount(calendarId)
    }

    /*
     * 유효한 스케줄을 필터링하여 반환
     *
     * @param startDate  해당 월의 첫번째 날짜
     * @param date       선택된 날짜
     * @param isCompleted 완료된 일정 조회 여부
     * @return 조회된 스케줄 리스트
     */
    private fun getFilteredSchedules(
        startDate: LocalDate,
        date: LocalDate,
        isCompleted: Boolean,
    ): List<ScheduleModel> {
        // Keeps schedules whose date range covers the date, always drops LUNAR, and drops ANNUAL
        // unless completed schedules were requested.
        return monthScheduleCache[startDate]
            .filter { it.toDateRange().isDateInRange(date) }
            .filter { it.type != ScheduleType.LUNAR }
            .filter { isCompleted || it.type != ScheduleType.ANNUAL }
            .map { it.toScheduleModel(date) }
    }

    /*
     * SimpleScheduleResource를 ScheduleModel로 변환하는 함수
     *
     * @param date 선택된 날짜
     * @return 생성된 ScheduleModel 객체
     */
    private fun SimpleScheduleResource.toScheduleModel(date: LocalDate): ScheduleModel {
        // Anniversary data is loaded only for ANNIVERSARY schedules, and for the selected date.
        val anniversary = if (type == ScheduleType.ANNIVERSARY) {
            anniversaryLoader.getAnniversaryOnDate(eventId, DatetimeSupport.fromLocalDate(date))
        } else {
            null
        }

        // For habits, completions are counted up to the start of the schedule's start day in its
        // own zone, or in the app clock's zone when it has none; other types count 0.
        val totalHabitCount = when {
            type.isHabit() -> {
                val zoneId = zoneId ?: AppClock.getZone()
                val currentEpochMilli = start.toZonedStartOfDay(zoneId)
                habitRepository.countCompletionsUntil(eventId, currentEpochMilli)
            }

            else -> 0
        }

        // A started yearly anniversary with repeatCount 3 gives 3, a yearly one not yet started
        // gives 1, and no anniversary gives 0.
        val anniversaryRepeatCount = when {
            anniversary == null -> {
                0
            }

            anniversary.isYearly() && anniversary.isStarted -> {
                anniversary.repeatCount
            }

            else -> {
                1
            }
        }

        val scheduleModel = toScheduleModel()

        return scheduleModel.copy(
            description = getEventDescription(),
            files = if (!isTodo) fileRepository.getFiles(eventId) else null,
            isAnniversaryYearlyRepeat = anniversary?.isYearly() ?: false,
            isAnniversaryStarted = anniversary?.isStarted ?: false,
            anniversaryDDay = anniversaryRepeatCount,
            habitRepeatCount = totalHabitCount,
        )
    }

    private fun SimpleScheduleResource.getEventDescription(): String {
        // An event with no detail row gives an empty description.
        return eventDetailDAO.selectByEventId(eventId)?.memoContent.orEmpty()
    }

    /*
     * 반복 예외를 등록하고, 로컬 알림 갱신 및 싱크를 요청
     *
     * @param schedule    대상 일정 객체
     * @param selectedDate 선택된 날짜
     * @param syncType    동기화 작업 타입
     * @return 항상 true
     */
    private fun addRepeatException(schedule: Schedule, selectedDate: String, syncType: SyncType): Boolean {
        // Adds an exception row for the selected date under the schedule's timestamp, refreshes
        // the local alarm, and sends a sync only for PARTIAL.
        repeatExceptionBO.addException(RepeatException(schedule.getTimestamp(), selectedDate, false))
        scheduleBO.updateLocalAlarm(schedule.eventData.event.eventId, schedule.eventData.event.goalType, NotificationMethod.MODIFY)

        if (SyncType.PARTIAL == syncType) {
            synchronizer.updateSync(null, schedule.eventData, syncType)
        }

        return true
    }

    /*
     * 반복 일정을 선택된 날짜 기준으로 종료시키고, 이후 예외 일정을 삭제한 뒤 싱크를 요청하는 함수
     * @param schedule       대상 일정 객체
     * @param selectedDate    선택된 날짜
     */
    private fun truncateRepetition(schedule: Schedule, selectedDate: String) {
        // Only repeating events with a rule are changed; otherwise it returns without doing
        // anything. The rule is cut at the selected date, exceptions from the first recurrence id
        // on are deleted, and a PARTIAL sync is sent.
        with(schedule.eventData) {
            if (event.isRepeat()) {
                val rrule = repetition?.getRrule() ?: return
                scheduleBO.updateRepeatCountRule(this, rrule, selectedDate, null)
                val firstRecurrenceId = scheduleBO.buildStartDatetime(this, selectedDate)
                deleteRepetitionExceptions(event.eventId, firstRecurrenceId, null)
                synchronizer.updateSync(null, this, SyncType.PARTIAL)
            }
        }
    }

    /*
     * 변경된 일정을 저장하고, 습관 일정이면 변경 내용을 적용하는 함수
     * @param changeInfo      변경 정보
     * @param baseEventData   적용할 일정 객체
     * @param firstEventData  충돌 시 응답에 사용할 일정 객체
     * @return 적용 결과 상태
     */
    private fun applyEventChange(
        changeInfo: EventChangeInfo,
        baseEventData: EventData,
        firstEventData: EventData,
    ): EventChangeStatus {
        // The event row is updated first; a result other than INTERNAL_ERROR comes only when a row
        // was updated and the change is for a habit. A DateTimeParseException from parsing exDate
        // is logged and also gives INTERNAL_ERROR.
        val rowId = scheduleBO.updateEvent(baseEventData.event)
        return try {
            if (rowId > 0 && changeInfo.isHabit) {
                applyHabitChange(changeInfo, baseEventData, firstEventData)
            } else {
                EventChangeStatus(StatusCode.INTERNAL_ERROR)
            }
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            EventChangeStatus(StatusCode.INTERNAL_ERROR)
        }
    }

    private fun applyHabitChange(
        changeInfo: EventChangeInfo,
        baseEventData: EventData,
        firstEventData: EventData,
    ): EventChangeStatus {
        // exDate must be an ISO local date; otherwise parse throws and applyEventChange reports
        // INTERNAL_ERROR.
        val dateTime = LocalDate.parse(changeInfo.exDate)
        val prevCount = habitRepository.getCompletedCount(baseEventData.event.eventId, dateTime, changeInfo.isComplete)

        // A positive count gives SUCCESS with a PARTIAL sync of the base data; zero or less gives
        // CONFLICT with the first event data.
        return if (prevCount > 0) {
            synchronizer.updateSync(null, baseEventData, SyncType.PARTIAL)
            EventChangeStatus(
                StatusCode.SUCCESS,
                baseEventData.toEventChangeInfo(changeInfo.isComplete, changeInfo.exDate),
            )
        } else {
            EventChangeStatus(
                StatusCode.CONFLICT,
                firstEventData.toEventChangeInfo(changeInfo.isComplete, changeInfo.exDate),
            )
        }
    }
}
