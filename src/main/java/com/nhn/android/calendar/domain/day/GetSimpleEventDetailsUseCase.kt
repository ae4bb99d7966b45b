/*
 * Turns the schedules shown for a page range into place summaries. Schedules that have a place and
 * are not yet in SimpleEventDetailCache for that range get their event details loaded. Invitees
 * for the signed-in email are then looked up for details with coordinates and indexed by event id.
 * Each detail is matched back to its input schedule, dropped if that schedule is absent or its
 * calendar fails isFetchableCalendar, and otherwise combined with the resolved place name and
 * reply status. The cache is only read here, never filled.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository
import com.nhn.android.calendar.core.mobile.domain.place.GetPlaceResourceUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.hasPlace
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.data.day.SimpleEventDetailCache
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetSimpleEventDetailsUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val inviteeRepository: InviteeRepository,
    private val getPlaceResourceUseCase: GetPlaceResourceUseCase,
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetSimpleEventDetailsUseCase.Parameter, List<SimpleEventDetail>>(ioDispatcher) {

    /**
     * pageRange serves only as the cache key, while scheduleModels both selects fetch targets and
     * is searched again for each loaded detail.
     */
    data class Parameter(
        val pageRange: LongRange,
        val scheduleModels: List<ScheduleModel>,
    )

    private fun findEventDetails(ids: List<Long>): List<EventDetail> {
        return scheduleRepository.getEventDetails(ids)
    }

    // Ids of schedules with a place that are not yet cached for the given page range
    private suspend fun getFetchTargetIds(workingList: List<ScheduleModel>, pageRange: LongRange): List<Long> {
        // The place filter runs first, so the cache is queried only for schedules that have a
        // place.
        return workingList
            .filter { it.hasPlace() }
            .filter {
                !SimpleEventDetailCache.isContain(it.id, pageRange)
            }
            .map { it.id }
    }

    /**
     * Only details passing hasCoordinates contribute ids, so a detail at 0.0 latitude gets no
     * reply status even if it has invitees.
     */
    private fun findInvitees(eventDetails: List<EventDetail>): List<Invitee> {
        val eventIds = eventDetails
            .filter { it.hasCoordinates() }
            .map { it.eventId }

        // Without a mail address no invitees are looked up, so every reply status comes
        // out null.
        val ownerEmail = AuthHelper.getAuth().email ?: return emptyList()

        return inviteeRepository.findInvitees(eventIds, ownerEmail)
    }

    private fun isFetchableCalendar(calendarId: Long): Boolean {
        val calendarResource = calendarRepository.getCalendarById(calendarId) ?: return false

        // A positive accountId marks a sync-account calendar; such calendars, subscriber-grade
        // calendars and unknown calendar ids all yield false.
        val isCalSyncAccount = calendarResource.accountId > 0
        val isSubscriber = calendarResource.gradeCode == ACLRole.SUBSCRIBER

        return !isCalSyncAccount && !isSubscriber
    }

    override suspend fun execute(parameter: Parameter): List<SimpleEventDetail> {
        val fetchTargetIds = getFetchTargetIds(parameter.scheduleModels, parameter.pageRange)
        val eventDetails = findEventDetails(fetchTargetIds)

        // associateBy keeps the last invitee per event id if the repository returns several for
        // one event.
        val inviteesMap = findInvitees(eventDetails)
            .associateBy { invitee -> invitee.eventId }

        return eventDetails.mapNotNull { eventDetail ->
            val scheduleOfEventDetail =
                parameter.scheduleModels.firstOrNull { it.id == eventDetail.eventId }
            // A missing schedule or an unfetchable calendar drops the detail from the result
            // instead of failing the call.
            if (scheduleOfEventDetail == null || isFetchableCalendar(scheduleOfEventDetail.calendarId).not()) {
                return@mapNotNull null
            }

            val eventId = eventDetail.eventId

            SimpleEventDetail(
                eventId = eventDetail.eventId,
                place = scheduleOfEventDetail.place,
                mapName = getPlaceResourceUseCase.getPlaceResource(
                    locationSid = eventDetail.locationSid,
                    mapLatitude = eventDetail.mapLatitude,
                    mapLongitude = eventDetail.mapLongitude,
                ).getOrNull()?.name,
                mapLatitude = eventDetail.mapLatitude,
                mapLongitude = eventDetail.mapLongitude,
                locationSID = eventDetail.locationSid,
                replyStatus = inviteesMap[eventId]?.replyStatus,
            )
        }
    }

    /**
     * Packs the arguments into Parameter and delegates to the base invoke, which returns the list
     * wrapped in Result.
     */
    suspend operator fun invoke(
        pageRange: LongRange,
        scheduleModels: List<ScheduleModel>,
    ): Result<List<SimpleEventDetail>> {
        return super.invoke(Parameter(pageRange, scheduleModels))
    }

}
