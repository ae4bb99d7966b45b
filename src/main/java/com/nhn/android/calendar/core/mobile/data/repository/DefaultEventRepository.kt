/*
 * Reads schedule summaries and map locations for events through the event DAO. getSchedules passes
 * the range bounds, visible calendar ids and accepted flag straight to the DAO and maps each row
 * to a simple schedule resource. getGeoPoints keeps only album events the current user may see and
 * pairs each event id with its point.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.data.mapper.toSimpleScheduleResource
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.event.model.AlbumEventEntity
import com.nhn.android.calendar.core.mobile.domain.event.EventRepository
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository
import com.nhn.android.calendar.core.mobile.model.album.GeoPoint
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import javax.inject.Inject

class DefaultEventRepository @Inject constructor(
    private val eventDAO: EventDAO,
    private val loginRepository: LoginRepository
) : EventRepository {

    override fun getSchedules(
        range: LocalDateRange,
        visibleCalendarIds: ArrayList<Long>,
        isAccepted: Boolean
    ): List<SimpleScheduleResource> {
        return eventDAO.findSimpleEvents(
            range.start,
            range.end,
            visibleCalendarIds,
            isAccepted
        ).map {
            it.toSimpleScheduleResource()
        }
    }

    override fun getGeoPoints(eventIds: List<Long>): Map<Long, GeoPoint> {
        val userId = loginRepository.getUserId()

        // Ids are sorted before the query. Events whose coordinates give no GeoPoint are dropped
        // by mapNotNull, and if an event id repeats, toMap keeps the last pair.
        return eventDAO.findAlbumEvents(eventIds.sorted())
            .filter { it.isVisibleTo(userId) }
            .mapNotNull { entity -> entity.toGeoPoint()?.let { entity.eventId to it } }
            .toMap()
    }
}

private fun AlbumEventEntity.toGeoPoint(): GeoPoint? {
    return GeoPoint.create(this.mapLatitude, this.mapLongitude)
}

private fun AlbumEventEntity.isVisibleTo(token: String): Boolean {
    // Events where the user is an invitee are hidden. Private events are shown only when the
    // writer uuid equals the given user id.
    return !isInvitee && (!isPrivate || writerUuid == token)
}
