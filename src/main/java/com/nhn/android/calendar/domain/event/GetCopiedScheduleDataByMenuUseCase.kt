/*
 * Builds the screen data for copying an existing schedule from a menu, returning null when the
 * source event or any writable target calendar cannot be found. The source event is loaded, turned
 * into a copy by EventCopyByMenuUtils, then adjusted step by step: the writer is reset, links may
 * be stripped, a hidden sticker is replaced, and place details are refreshed. The target calendar,
 * its member count, category color, sorted reminders, adjusted date argument and authority are
 * then gathered into a ScheduleUiData marked as a new event.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.account.ExternalAccountRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.color.CategoryColorRepository
import com.nhn.android.calendar.core.mobile.domain.event.GetScheduleAuthorityUseCase
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository
import com.nhn.android.calendar.core.mobile.domain.place.GetPlaceResourceUseCase
import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.domain.date.AdjustedSelectedDateTimeUseCase
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailArgument
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.domain.reminder.toAlarmSetPair
import com.nhn.android.calendar.legacy.model.ext.toCalendar
import com.nhn.android.calendar.support.util.EventCopyByMenuUtils
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * The injected IO dispatcher is handed to the CoroutinesUseCase base class, which calls execute
 * with a Parameter.
 */
class GetCopiedScheduleDataByMenuUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val externalAccountRepository: ExternalAccountRepository,
    private val categoryColorRepository: CategoryColorRepository,
    private val calendarRepository: CalendarRepository,
    private val getSortedReminderDataList: GetSortedReminderDataListUseCase,
    private val getScheduleAuthority: GetScheduleAuthorityUseCase,
    private val adjustedSelectedDateTimeUseCase: AdjustedSelectedDateTimeUseCase,
    private val getPlaceResource: GetPlaceResourceUseCase,
    private val stickerManager: StickerManager,
    private val loginRepository: LoginRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetCopiedScheduleDataByMenuUseCase.Parameter, ScheduleUiData?>(ioDispatcher) {

    data class Parameter(
        val eventId: Long,
        val argument: ScheduleDetailArgument,
    )

    override suspend fun execute(param: Parameter): ScheduleUiData? {
        return loadCopiedScheduleData(param.eventId, param.argument)
    }

    /**
     * Wraps the two arguments in a Parameter and goes through the base class invoke instead of
     * calling execute directly, so the result comes back in the base class's wrapper.
     */
    suspend fun getCopiedScheduleDataByMenu(eventId: Long, argument: ScheduleDetailArgument) =
        invoke(Parameter(eventId, argument))

    private suspend fun loadCopiedScheduleData(
        eventId: Long,
        argument: ScheduleDetailArgument,
    ): ScheduleUiData? {
        // A missing source event ends the load with null before any other repository is queried.
        val sourceEventData = scheduleRepository.getEvent2(eventId) ?: return null
        val sourceCalendarData = calendarRepository.getCalendarById(sourceEventData.event.calendarId)
        val sourceCalendar = sourceCalendarData?.toCalendar()
        val selectedDate = argument.getSelectedDateOrToday()
        // An accountId of 0, or a source calendar that could not be resolved, skips the external
        // account lookup and passes null to the copy step.
        val sourceExternalAccount = if (sourceCalendar != null && sourceCalendar.accountId != 0) {
            externalAccountRepository.findExternalAccount(sourceCalendar.accountId.toLong())
        } else {
            null
        }
        // The default calendar id is passed alongside the source calendar and account so the copy
        // step has a calendar to use besides the source one.
        val copiedEventData = EventCopyByMenuUtils.getCopiedEventData(
            sourceEventData,
            sourceCalendar,
            calendarRepository.getDefaultCalendarId(),
            sourceExternalAccount,
            selectedDate,
        )

        // The copy is written under the current login user id, not the source event's writer.
        val copiedEvent = copiedEventData.event.apply {
            writerUuid = loginRepository.getUserId()
        }

        // Authority is checked against the source calendar, so a null source calendar counts as no
        // authority and the copy loses its links.
        val hasCopyAuthority = sourceCalendar?.let { hasCopyAuthority(sourceEventData, it) } == true
        if (!hasCopyAuthority) {
            copiedEventData.eventDetail?.links = emptyList()
        }
        // replace a hidden sticker
        if (stickerManager.isCategoryHidden(copiedEvent.stickerId.toString())) {
            // A sticker whose category the sticker manager reports as hidden is swapped for
            // sticker id 501.
            copiedEvent.stickerId = 501
        }
        // The copy's calendar id is tried first, then any writable calendar; if neither resolves,
        // the whole load returns null.
        val writableCalendarData = calendarRepository.getCalendarById(copiedEvent.calendarId)
        val writableCalendar = writableCalendarData?.toCalendar()
            ?: calendarRepository.getWritableCalendar()?.toCalendar()
            ?: return null
        // The member count is taken from the target calendar chosen above, not from the source
        // event's calendar.
        val participantCount = calendarRepository.getCalendarMembers(writableCalendar.calendarId).size

        val categoryColor = categoryColorRepository.getCategoryColor(copiedEvent.categoryColorId)

        // With no notifications on the copy, reminderList stays null rather than becoming an empty
        // list.
        val reminderList = copiedEventData.eventNotifications?.let { notifications ->
            getSortedReminderDataList.buildSortedReminderDataList(notifications.toAlarmSetPair())
        }

        val mapInfo = copiedEventData.eventDetail
        val placeResource = getPlaceResource.getPlaceResource(
            locationSid = mapInfo.locationSid,
            mapLatitude = mapInfo.mapLatitude,
            mapLongitude = mapInfo.mapLongitude,
            mapAddress = mapInfo.mapAddress,
            mapTel = mapInfo.mapTel,
        ).getOrNull()
        // A successful place lookup overwrites the copied name, address and phone; a failed lookup
        // leaves the values copied from the source unchanged.
        if (placeResource != null) {
            mapInfo.mapName = placeResource.name
            mapInfo.mapAddress = placeResource.address
            mapInfo.mapTel = placeResource.tel
        }
        // If adjusting the selected date against the copy's start fails, the caller's original
        // argument is kept.
        val scheduleDetailArgument =
            adjustedSelectedDateTimeUseCase.adjust(copiedEvent.start, argument).getOrNull() ?: argument
        // A failed authority lookup falls back to ScheduleAuthority.DEFAULT instead of
        // failing the load.
        val scheduleAuthority = getScheduleAuthority.getScheduleAuthority(copiedEventData, writableCalendar).getOrNull() ?: ScheduleAuthority.DEFAULT
        // EditType.NEW makes the copy open as a new schedule rather than an edit of the source.
        return ScheduleUiData(
            eventData = copiedEventData,
            calendar = writableCalendar,
            argument = scheduleDetailArgument,
            memberSize = participantCount,
            categoryColor = categoryColor,
            reminderList = reminderList,
            editType = EditType.NEW,
            authority = scheduleAuthority
        )
    }

    /**
     * A failed authority lookup is treated the same as lacking create permission, so this returns
     * false.
     */
    private fun hasCopyAuthority(eventData: EventData, calendar: Calendar): Boolean {
        val scheduleAuthority = getScheduleAuthority.getScheduleAuthority(eventData, calendar).getOrNull()
        return scheduleAuthority?.canCreateEvent == true
    }
}
