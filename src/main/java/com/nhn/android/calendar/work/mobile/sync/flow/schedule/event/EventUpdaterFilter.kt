/*
 * Decides which server events need their full details fetched and returns their schedule paths in
 * chunks of 30. filterEvents picks one of two rules from params.needsUpdate(). The first keeps
 * paths that have no local event with the same calendar, path and etag. The second is the
 * status-based rule in collectFetchTargets, which also deletes local events the server reports as
 * gone. Server etags pass through normalizeEtag before comparison, while local etags are compared
 * as stored.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule.event

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleData
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class EventUpdaterFilter(
    private val scheduleBO: ScheduleBO,
    private val eventDAO: EventDAO,
) {

    private fun collectFetchTargets(calendar: Calendar, list: EventCalDavSimpleDataList): List<List<String>> {
        // The order of branches matters. Deleted entries come first because their status is not
        // OK; other non-OK entries are dropped next, then entries whose etag matches the local
        // copy, and only what remains is fetched.
        val schedulePaths = list.filterTo(mutableListOf()) { data ->
            when {
                isDeleted(data) -> {
                    // A side effect inside the filter: the local events are removed at once and
                    // the path is not fetched.
                    scheduleBO.deleteEventsByAccount(calendar.calendarId, data.schedulePath)
                    false
                }
                !isSuccessful(data) -> {
                    if (isTooManyEvents(data)) {
                        Timber.i("Http code is 507. Too many event list.")
                    }
                    false
                }
                isUnchanged(data) -> false
                else -> true
            }
        }.map { it.schedulePath }
        // Paths are handed on in chunks of 30
        return CollectionUtils.partition(schedulePaths, 30)
    }

    private fun collectNewPaths(calendar: Calendar, list: EventCalDavSimpleDataList): List<List<String>> {
        // Status codes are not checked on this path, so an entry with an error or NOT_FOUND status
        // is still kept when no local event matches.
        val schedulePaths = list.filterNot { existsInCalendar(calendar, it) }
            .map { it.schedulePath }
        return CollectionUtils.partition(schedulePaths, 30)
    }

    private fun findEventByPath(path: String): Event? {
        // A repeating event stored under the path takes precedence over a plain one.
        val repeatEvent = eventDAO.findRepeatEventBySchedulePath(path)
        return repeatEvent ?: eventDAO.findEventBySchedulePath(path)
    }

    private fun isDeleted(data: EventCalDavSimpleData): Boolean {
        val h = data.statusCode
        // INVALID_STATUS (-1) is handled exactly like NOT_FOUND.
        return h == INVALID_STATUS || h == CalDavStatus.NOT_FOUND
    }

    private fun isTooManyEvents(data: EventCalDavSimpleData): Boolean {
        return data.statusCode == CalDavStatus.INSUFFICIENT_STORAGE
    }

    private fun isSuccessful(data: EventCalDavSimpleData): Boolean {
        return data.statusCode == CalDavStatus.OK
    }

    private fun isUnchanged(data: EventCalDavSimpleData): Boolean {
        val etag = normalizeEtag(data)
        val eventInDb = findEventByPath(data.schedulePath)
        // With no local event the entry counts as changed, so a path unknown locally is always
        // fetched when its status is OK.
        return eventInDb != null && StringUtils.equals(eventInDb.eTag, etag)
    }

    private fun existsInCalendar(calendar: Calendar, data: EventCalDavSimpleData): Boolean {
        val etag = normalizeEtag(data)
        val candidates = eventDAO.findEventsByCalendarIdAndPath(calendar.calendarId, data.schedulePath)
        // One local event with the same normalized etag is enough for the entry to count as
        // existing.
        return candidates.any { StringUtils.equals(etag, it.eTag) }
    }

    // A blank etag becomes "0"; otherwise the surrounding quotes are stripped
    private fun normalizeEtag(data: EventCalDavSimpleData): String {
        val etag = data.eTag
        // For example, a server etag sent as "abc" with quotes compares equal to a stored abc.
        return if (StringUtils.isBlank(etag)) "0" else etag.replace("\"", "")
    }

    fun filterEvents(params: ScheduleSyncParams, eventList: EventCalDavSimpleDataList): List<List<String>> {
        return if (params.needsUpdate()) {
            collectNewPaths(params.serverCalendar, eventList)
        } else {
            collectFetchTargets(params.serverCalendar, eventList)
        }
    }

    companion object {
        private const val INVALID_STATUS = -1
    }
}
