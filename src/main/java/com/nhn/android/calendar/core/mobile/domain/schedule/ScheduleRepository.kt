/*
 * Schedule contract over legacy EventData. Add, edit and copy are blocking calls, and most of them
 * take a SyncType. It also covers lookups by id or uid, completion and read state, wear and
 * per-day projections, and one suspend call that applies a sync EventChangeInfo.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule

import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo.EventChangeInfo
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus.EventChangeStatus
import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.core.model.wear.WearEvent
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.time.LocalDate

interface ScheduleRepository {
    fun addSchedule(eventData: EventData, syncType: SyncType): Long

    /**
     * Needs the source EventData alongside the edited one, plus an EditType. It returns a Long,
     * like addSchedule and copySchedule.
     */
    fun editSchedule(eventData: EventData, srcEventData: EventData, editType: EditType, syncType: SyncType): Long

    /**
     * Takes a calendarId, not an event id, unlike deleteSchedule, which takes an eventId.
     */
    fun removeSchedule(calendarId: Long)

    fun renameSchedule(eventId: Long, shortUrl: String)

    fun copySchedule(eventId: Long, copy: Boolean): Long

    fun getEventUid(eventId: Long): String

    /**
     * This lookup by uid, and the one below by uid plus an exceptionDate string, both return
     * nullable EventData.
     */
    fun findEventByUid(scheduleUid: String): EventData?

    fun findEventByIds(scheduleUid: String, exceptionDate: String): EventData?

    fun getEvent2(eventId: Long): EventData?

    fun getEventResource(offSetDay: Int, loginEmail: String): UIEventResource?

    fun deleteSchedule(eventId: Long, recurrence: Boolean, syncType: SyncType?): Boolean

    fun isCompleted(eventId: Long, addSync: Boolean): Boolean

    fun isEditable(eventData: EventData, editType: EditType, recurrenceId: String?): Boolean

    fun getEventDetails(eventIds: List<Long>): List<EventDetail>

    /**
     * syncType defaults to SyncType.PARTIAL here, whereas addSchedule and editSchedule require the
     * caller to pass one.
     */
    fun modifyCompleteSchedule(eventId: Long, completed: Boolean, exceptionDateTime: Datetime, syncType: SyncType = SyncType.PARTIAL): Long

    fun getWearEvents(range: LocalDateTimeRange, visibleCalendarIds: List<Long>, showHabit: Boolean): List<WearEvent>

    fun setReadStatus(eventId: Long, completed: Boolean)

    /**
     * The only suspend member of this interface: it takes the event part of a sync ChangeInfo and
     * returns the matching ChangeStatus.
     */
    suspend fun applyEventChange(changeInfo: EventChangeInfo): EventChangeStatus

    fun getDaySchedules(localDate: LocalDate, isCompleted: Boolean = false): List<ScheduleModel>
}
