/*
 * Builds the ScheduleUiData for the schedule detail screen from one of four requests: an event id,
 * a uid plus an optional exception date from a URL scheme, write-URL-scheme data, or an EventData
 * handed in for AI editing. The public getScheduleData* methods wrap each request in a Parameter
 * and call invoke on the CoroutinesUseCase base, which is given the IO dispatcher. execute then
 * picks a load path by Parameter type. Saved events and AI edits share loadScheduleUiData, which
 * updates the EventData in place before it collects the calendar, member count, reminders, colour,
 * place and templates. A missing event or calendar makes the whole load return null, while
 * optional pieces fall back to null or a default.
 */
package com.nhn.android.calendar.domain.event

import androidx.annotation.WorkerThread

import com.nhn.android.calendar.common.urlscheme.ScheduleWriteSchemeEntryLatch
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import com.nhn.android.calendar.core.mobile.deeplink.UrlSchemeData
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetDefaultScheduleCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.color.CategoryColorRepository
import com.nhn.android.calendar.core.mobile.domain.event.GetScheduleAuthorityUseCase
import com.nhn.android.calendar.core.mobile.domain.place.GetPlaceResourceUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.CorrectRepeatEndDateUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetReservationEventTemplateUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetSportsEventTemplateUseCase
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.domain.date.AdjustedSelectedDateTimeUseCase
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.domain.reminder.toAlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.toReminders
import com.nhn.android.calendar.legacy.model.ext.toCalendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every collaborator is injected, and the class keeps no mutable fields of its own; the only
 * shared state it changes is the scheme-entry latch, which the new-event path consumes.
 */
class GetScheduleDataUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val categoryColorRepository: CategoryColorRepository,
    private val calendarRepository: CalendarRepository,
    private val getCalendar: GetCalendarUseCase,
    private val getSortedReminderDataList: GetSortedReminderDataListUseCase,
    private val getScheduleAuthority: GetScheduleAuthorityUseCase,
    private val getCalendarReminderSets: GetCalendarReminderSetsUseCase,
    private val adjustedSelectedDateTimeUseCase: AdjustedSelectedDateTimeUseCase,
    private val correctRepeatEndDate: CorrectRepeatEndDateUseCase,
    private val createEventDataFromUrlSchemeData: CreateEventDataFromUrlSchemeDataUseCase,
    private val getPlaceResource: GetPlaceResourceUseCase,
    private val getDefaultScheduleCalendar: GetDefaultScheduleCalendarUseCase,
    private val getReservationEventTemplate: GetReservationEventTemplateUseCase,
    private val getSportsEventTemplate: GetSportsEventTemplateUseCase,
    private val scheduleWritePreference: ScheduleWritePreference,
    private val scheduleWriteSchemeEntryLatch: ScheduleWriteSchemeEntryLatch,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetScheduleDataUseCase.Parameter, ScheduleUiData?>(ioDispatcher) {

    /**
     * Each subclass selects one load path in execute, and each carries the ScheduleDetailArgument
     * that ends up, possibly adjusted, in the result.
     */
    sealed class Parameter {
        /**
         * An eventId of -1 yields a blank new schedule rather than a lookup; refreshFields is
         * passed unchanged into the result on both branches.
         */
        data class EventId(
            val eventId: Long,
            val argument: ScheduleDetailArgument,
            val refreshFields: List<RefreshField>? = null,
        ) : Parameter()

        /**
         * exceptionString only matters when it parses as a date; otherwise the event is found by
         * uId alone.
         */
        data class UrlScheme(
            val uId: String,
            val exceptionString: String,
            val argument: ScheduleDetailArgument,
        ) : Parameter()

        data class WriteUrlScheme(
            val urlSchemeData: UrlSchemeData,
            val argument: ScheduleDetailArgument,
        ) : Parameter()

        /**
         * Always opened as a new schedule in CREATE status, whatever the event's own repeat
         * composition is.
         */
        data class AIScheduleEdit(
            val eventData: EventData,
            val argument: ScheduleDetailArgument,
        ) : Parameter()
    }

    /**
     * The when is exhaustive over the sealed class, so adding a Parameter subclass fails to
     * compile until it gets a branch here.
     */
    override suspend fun execute(parameter: Parameter): ScheduleUiData? {
        return when (parameter) {
            is Parameter.EventId -> loadScheduleDataByEventId(
                eventId = parameter.eventId,
                argument = parameter.argument,
                refreshFields = parameter.refreshFields,
            )
            is Parameter.UrlScheme -> loadScheduleDataByUrlScheme(
                uId = parameter.uId,
                exceptionString = parameter.exceptionString,
                argument = parameter.argument,
            )
            is Parameter.WriteUrlScheme -> buildScheduleUiDataFromWriteUrlScheme(
                data = parameter.urlSchemeData,
                argument = parameter.argument,
            )
            is Parameter.AIScheduleEdit -> loadScheduleUiData(
                eventData = parameter.eventData,
                argument = parameter.argument,
                refreshFields = null,
                editType = EditType.NEW,
                editStatus = EditStatus.CREATE,
            )
        }
    }

    /**
     * Saved events open in VIEW status, with the edit type derived from their repeat composition;
     * an id the repository doesn't know gives null.
     */
    private suspend fun loadScheduleDataByEventId(
        eventId: Long,
        argument: ScheduleDetailArgument,
        refreshFields: List<RefreshField>?,
    ): ScheduleUiData? {
        if (eventId.isNewEvent()) {
            return getDefaultScheduleData(
                argument = argument,
                refreshFields = refreshFields,
            )
        }

        val eventData = scheduleRepository.getEvent2(eventId) ?: return null

        return loadScheduleUiData(
            eventData = eventData,
            argument = argument,
            refreshFields = refreshFields,
            editType = eventData.event.resolveEditType(),
            editStatus = EditStatus.VIEW,
        )
    }

    private suspend fun loadScheduleDataByUrlScheme(
        uId: String,
        exceptionString: String,
        argument: ScheduleDetailArgument,
    ): ScheduleUiData? {
        // A date-like exceptionString is parsed with the yyyy-MM-dd pattern and turned back into a
        // string through Datetime before looking up that single instance by uid and date.
        val eventData = if (StringUtils.isDateString(exceptionString)) {
            val dateStr = Datetime(exceptionString, "yyyy-MM-dd").toString()
            scheduleRepository.findEventByIds(uId, dateStr)
        } else {
            scheduleRepository.findEventByUid(uId)
        } ?: return null

        return loadScheduleUiData(
            eventData = eventData,
            argument = argument,
            refreshFields = null,
            editType = eventData.event.resolveEditType(),
            editStatus = EditStatus.VIEW,
        )
    }

    /**
     * Unlike the other paths this one does not suspend and skips loadScheduleUiData, so no
     * repeat-end correction, place lookup, category colour or templates are applied, and editType
     * and editStatus are left to ScheduleUiData's defaults.
     */
    private fun buildScheduleUiDataFromWriteUrlScheme(
        data: UrlSchemeData,
        argument: ScheduleDetailArgument,
    ): ScheduleUiData? {
        // Either a failed Result or a null event from the creator ends the load with null, as does
        // a calendar that is missing or fails to convert.
        val eventData = createEventDataFromUrlSchemeData
            .createEventDataFromUrlScheme(data, argument).getOrNull() ?: return null
        val calendarId = eventData.event.calendarId
        val calendarResource = calendarRepository.getCalendarById(calendarId) ?: return null
        val calendar = calendarResource.toCalendar() ?: return null
        val calendarMemberCount = calendarRepository.getCalendarMembers(calendarId).size
        // Reminders come from the calendar's reminder sets for the event's schedule type; if that
        // lookup fails, reminderList stays null rather than failing the load.
        val reminderSets = getCalendarReminderSets.getReminderSets(calendar, eventData.event.scheduleType).getOrNull()
        val reminders = reminderSets?.toReminders()

        // Moves the selected date to the event's start date, so the screen opens on the day the
        // scheme describes rather than the caller's date.
        val argUrlScheme = argument.copy(
            selectedDate = eventData.event.start.toLocalDate3(),
        )

        return ScheduleUiData(
            eventData = eventData,
            calendar = calendar,
            argument = argUrlScheme,
            memberSize = calendarMemberCount,
            reminderList = reminders,
            authority = resolveScheduleAuthority(eventData, calendar),
        )
    }

    /**
     * Produces a schedule with no eventData, placed in the calendar chosen by the default-calendar
     * use case for the argument's anniversary flag.
     */
    private suspend fun getDefaultScheduleData(
        argument: ScheduleDetailArgument,
        refreshFields: List<RefreshField>?,
    ): ScheduleUiData? {
        val calendarResult = getDefaultScheduleCalendar(
            parameters = GetDefaultScheduleCalendarUseCase.Parameter(
                isAnniversary = argument.isAnniversary,
            )
        ).getOrNull() ?: return null

        val calendar = calendarResult.calendar?.toCalendar() ?: return null
        // True when the default was taken from the last calendar the user wrote to, which is the
        // only case where the recent-calendar tooltip can appear.
        val isFromLastUsed = calendarResult is GetDefaultScheduleCalendarUseCase.Result.FromLastUsed
        val calendarMemberCount = calendarRepository.getCalendarMembers(calendar.calendarId).size
        val reminderSets = getCalendarReminderSets.getReminderSets(calendar, argument.scheduleType).getOrNull()
        val reminders = reminderSets?.toReminders()
        // The latch is consumed on every call, whether or not the tooltip can be shown
        val isSchemeEntry = scheduleWriteSchemeEntryLatch.consume()
        // All three conditions must hold: for example, a FromLastUsed result with the tooltip
        // ready and not yet shown still gives false when the latch reports a scheme entry.
        val isEditableTooltipVisible = isFromLastUsed && isScheduleWriteEnabled() && !isSchemeEntry

        return ScheduleUiData(
            eventData = null,
            calendar = calendar,
            argument = argument,
            memberSize = calendarMemberCount,
            reminderList = reminders,
            refreshFields = refreshFields,
            authority = resolveScheduleAuthority(null, calendar),
            shouldShowRecentTooltip = isEditableTooltipVisible,
        )
    }

    /**
     * Mutates the passed EventData in place (repetition, repeat end date, file paths, place
     * fields), and the returned ScheduleUiData holds those same mutated objects.
     */
    private suspend fun loadScheduleUiData(
        eventData: EventData,
        argument: ScheduleDetailArgument,
        refreshFields: List<RefreshField>?,
        editType: EditType?,
        editStatus: EditStatus?,
    ): ScheduleUiData? {
        val event = eventData.event
        // The repetition is copied onto the event before the end-date correction runs.
        event.repetition = eventData.repetition
        eventData.adjustRepeatEndDate(event)

        val calendarResource = getCalendar.getCalendar(event.calendarId, true).getOrNull() ?: return null

        val calendar = calendarResource.toCalendar() ?: return null

        val calendarMemberCount = calendarRepository.getCalendarMembers(calendarId = event.calendarId).size

        // Each attached file gets the calendar path and schedule id, which it does not have when
        // it comes out of the event data.
        eventData.files.forEach {
            it.calendarPath = calendar.path
            it.scheduleId = event.scheduleId
        }

        val categoryColor = categoryColorRepository.getCategoryColor(event.categoryColorId)
        // Reminders are built only when the event has notifications; a null list leaves
        // reminderList null, not empty.
        val sortedReminders = eventData.eventNotifications?.let {
            getSortedReminderDataList.buildSortedReminderDataList(it.toAlarmSetPair())
        }
        val selectedDatetime = event.start

        val eventDetail = eventData.eventDetail
        val placeResource = getPlaceResource.getPlaceResource(
            locationSid = eventDetail.locationSid,
            mapLatitude = eventDetail.mapLatitude,
            mapLongitude = eventDetail.mapLongitude,
            mapAddress = eventDetail.mapAddress,
            mapTel = eventDetail.mapTel,
        ).getOrNull()

        // A found place overrides the map name, address and phone number; latitude, longitude and
        // locationSid are left as they were.
        placeResource?.let {
            eventDetail.mapName = it.name
            eventDetail.mapAddress = it.address
            eventDetail.mapTel = it.tel
        }

        // Templates are fetched only for ids above zero, so an AI-edit event with id 0 or -1 skips
        // both lookups and gets null templates.
        val reservationEventTemplate = if (event.eventId > 0) {
            getReservationEventTemplate(event.eventId).getOrNull()
        } else {
            null
        }

        val sportsEventTemplate = if (event.eventId > 0) {
            getSportsEventTemplate(event.eventId).getOrNull()
        } else {
            null
        }

        return ScheduleUiData(
            eventData = eventData,
            calendar = calendar,
            argument = adjustedSelectedDateTimeUseCase
                .adjust(
                    datetime = selectedDatetime,
                    argument = argument,
                ).getOrNull() ?: argument,
            memberSize = calendarMemberCount,
            categoryColor = categoryColor,
            reminderList = sortedReminders,
            refreshFields = refreshFields,
            editType = editType ?: EditType.NEW,
            editStatus = editStatus ?: EditStatus.CREATE,
            authority = resolveScheduleAuthority(eventData, calendar),
            originEventRepeatCompositionType = event.repeatCompositionType,
            reservationEventTemplate = reservationEventTemplate,
            sportsEventTemplate = sportsEventTemplate,
        )
    }

    /**
     * Runs only for repeating events whose rrule is non-empty; if the correction fails, the
     * existing repeatEndDate is kept.
     */
    private fun EventData.adjustRepeatEndDate(event: Event) {
        val rruleStr = repetition?.rrule
        if (event.isRepeat && !rruleStr.isNullOrEmpty()) {
            event.repeatEndDate = correctRepeatEndDate
                .correctRepeatEndDate(event.start, event.repeatEndDate)
                .getOrNull() ?: event.repeatEndDate
        }
    }

    /**
     * Maps the repeat composition to how far an edit reaches: a repeating anniversary gets ALL,
     * while a repeating ordinary event gets MODIFY and a single exception instance gets THIS.
     */
    private fun Event.resolveEditType(): EditType {
        return when (repeatCompositionType) {
            RepeatCompositionType.NONE -> EditType.ALL
            RepeatCompositionType.REPEAT -> if (isAnniversary) EditType.ALL else EditType.MODIFY
            RepeatCompositionType.EXCEPT -> EditType.THIS
            else -> EditType.NEW
        }
    }

    // -1 stands for an event that has not been saved yet
    private fun Long.isNewEvent(): Boolean {
        return this == -1L
    }

    /**
     * Called directly rather than through invoke, so it blocks the calling thread; it returns null
     * when there is no writable calendar or the conversion fails.
     */
    @WorkerThread
    fun getCurrentCalendar(): Calendar? {
        return calendarRepository.getWritableCalendar()?.toCalendar()
    }

    /**
     * Only reads the preference; nothing in this class marks the tooltip as shown.
     */
    private fun isScheduleWriteEnabled(): Boolean {
        return scheduleWritePreference.isRecentTooltipReady() && !scheduleWritePreference.isRecentTooltipShown()
    }

    /**
     * A failed or null authority lookup falls back to ScheduleAuthority.DEFAULT, so building the
     * result never fails on authority.
     */
    private fun resolveScheduleAuthority(eventData: EventData?, calendar: Calendar): ScheduleAuthority {
        return getScheduleAuthority.getScheduleAuthority(eventData, calendar).getOrNull() ?: ScheduleAuthority.DEFAULT
    }

    /**
     * Each public entry returns the Result from invoke; a successful Result holding null means the
     * event or its calendar could not be found.
     */
    suspend fun getScheduleDataById(
        eventId: Long,
        argument: ScheduleDetailArgument,
        refreshFields: List<RefreshField>? = null,
    ): Result<ScheduleUiData?> {
        return invoke(
            parameters = Parameter.EventId(
                eventId = eventId,
                argument = argument,
                refreshFields = refreshFields,
            )
        )
    }

    suspend fun getScheduleDataByUrlScheme(
        uId: String,
        exceptionString: String,
        argument: ScheduleDetailArgument,
    ): Result<ScheduleUiData?> {
        return invoke(
            parameters = Parameter.UrlScheme(
                uId = uId,
                exceptionString = exceptionString,
                argument = argument,
            )
        )
    }

    suspend fun getScheduleDataByWriteUrlScheme(
        data: UrlSchemeData,
        argument: ScheduleDetailArgument,
    ): Result<ScheduleUiData?> {
        return invoke(
            parameters = Parameter.WriteUrlScheme(
                urlSchemeData = data,
                argument = argument,
            )
        )
    }

    suspend fun getScheduleDataForAIEdit(
        data: EventData,
        argument: ScheduleDetailArgument,
    ): Result<ScheduleUiData?> {
        return invoke(
            parameters = Parameter.AIScheduleEdit(
                eventData = data,
                argument = argument,
            )
        )
    }
}
