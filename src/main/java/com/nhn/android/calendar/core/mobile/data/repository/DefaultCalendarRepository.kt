/*
 * Implements the calendar repository by turning local database Calendar rows into CalendarResource
 * values, and by calling the calendar network and CalDAV sources for remote fetches and updates.
 * Reads go straight to the local data source and convert each row. Writes save locally first, then
 * register an add, update or remove with the Synchronizer. A calendar id of -1 marks a calendar
 * with no stored row yet, and that test chooses between the add and update paths. The
 * selected-calendar state from the handler narrows which ids getCalendarIds returns.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarType
import com.nhn.android.calendar.core.mobile.caldav.CalDavNetworkDataSource
import com.nhn.android.calendar.core.mobile.data.source.CalendarLocalDataSource
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarMemberResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarSortOrder
import com.nhn.android.calendar.core.mobile.model.calendar.isReadOnly
import com.nhn.android.calendar.core.mobile.network.datasource.calendar.CalendarNetworkDataSource
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.core.model.wear.WearCalendar
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.ext.toCalendar
import com.nhn.android.calendar.legacy.model.ext.toCalendarResource
import com.nhn.android.calendar.legacy.model.ext.toCalendarResources
import com.nhn.android.calendar.legacy.model.ext.toCalendarWithMembers
import com.nhn.android.calendar.legacy.model.ext.toMemberResources
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DefaultCalendarRepository @Inject constructor(
    private val calendarLocalDataSource: CalendarLocalDataSource,
    private val calendarNetworkDataSource: CalendarNetworkDataSource,
    private val calDavNetworkDataSource: CalDavNetworkDataSource,
    private val synchronizer: Synchronizer,
    private val calendarChangeLogRepository: CalendarChangeLogRepository,
    private val selectedCalendarHandler: SelectedCalendarHandler,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) : CalendarRepository {

    /**
     * Stores the calendar, writes the returned id back onto the same object, then logs the change
     * and returns that id. The id is assigned before logging, so the change log sees the stored id
     * rather than -1.
     */
    private fun Calendar.insert(): Long = apply {
        assignCalendarId()
        calendarChangeLogRepository.insertChangeLog(this)
    }.calendarId

    /**
     * Overwrites calendarId with the value insertCalendar returns, so later sync or log calls
     * refer to the stored row.
     */
    private fun Calendar.assignCalendarId() {
        calendarId = calendarLocalDataSource.insertCalendar(this)
    }

    /**
     * -1 means the calendar has not been stored yet; updateCalendar uses this to choose insert
     * over update.
     */
    private fun Calendar.isNew(): Boolean = calendarId == -1L

    /**
     * When this object's path is empty, copies the path from the stored row with the same id. If
     * no row exists, the path stays empty.
     */
    private fun Calendar.fillPathIfNeeded() {
        if (StringUtils.isEmpty(path)) {
            calendarLocalDataSource.getCalendarById(calendarId)?.also {
                if (StringUtils.isEmpty(path)) {
                    path = it.path
                }
            }
        }
    }

    /**
     * Only the network source is told about the new order; nothing is written locally here, and
     * the result is the network call's boolean.
     */
    override suspend fun updateSortOrders(calendars: List<CalendarSortOrder>): Boolean {
        return calendarNetworkDataSource.updateSortOrder(calendars)
    }

    override fun observeCalendar(calendarId: Long): Flow<CalendarResource?> {
        return calendarLocalDataSource.observeCalendar(calendarId)
            .map { it?.toCalendarResource() }
    }

    override fun getWearCalendars(): List<WearCalendar> {
        return calendarLocalDataSource.getWearCalendars()
    }

    override fun getCalendarPaths(): List<String> {
        return calendarLocalDataSource.getCalendarNames()
    }

    override fun getCalendars(): List<CalendarResource> {
        return calendarLocalDataSource.getAllCalendars().toCalendarResources()
    }

    /**
     * Queues the calendar for sync as a side effect, then counts its members from local data read
     * right after queuing.
     */
    override fun getMemberCount(calendarId: Long): Int {
        calendarLocalDataSource.getCalendarById(calendarId)?.also {
            synchronizer.addSync(it)
        }
        return calendarLocalDataSource.getCalendarMembers(calendarId).size
    }

    override fun getDefaultCalendar(): CalendarResource? {
        return calendarLocalDataSource.getDefaultCalendar()
            ?.toCalendarResource()
    }

    override fun getVisibleCalendars(): List<CalendarResource> {
        return calendarLocalDataSource.getVisibleCalendars().map { it.toCalendarResource() }
    }

    override fun getDefaultCalendarId(): Long {
        return calendarLocalDataSource.getLastCalendarId()
    }

    override fun getCalendarIds(): ArrayList<Long> {
        return selectedCalendarHandler.getSelectedCalendar().value?.let {
            when (it.type) {
                SelectedCalendarType.SCHEDULE -> arrayListOf(it.calendarId)
                SelectedCalendarType.TODO -> arrayListOf()
            }
        } ?: calendarLocalDataSource.getCalendarIds()
    }

    override fun findCalendarByPath(calendarPath: String): CalendarResource? {
        return calendarLocalDataSource.getCalendarByName(calendarPath)
            ?.toCalendarResource()
    }

    /**
     * Reads the local source's selected calendar. getSelectedCalendar below reads the primary
     * calendar instead.
     */
    override fun getWritableCalendar(): CalendarResource? {
        return calendarLocalDataSource.getSelectedCalendar()
            ?.toCalendarResource()
    }

    override fun observeCalendars(): Flow<CalendarResource?> {
        return calendarLocalDataSource.observeCalendars()
            .map { it?.toCalendarResource() }
    }

    override fun getCalendarById(calendarId: Long): CalendarResource? {
        return calendarLocalDataSource.getCalendarById(calendarId)
            ?.toCalendarResource()
    }

    override fun getSelectedCalendar(): CalendarResource? {
        return calendarLocalDataSource.getPrimaryCalendar()
            ?.toCalendarResource()
    }

    override fun getCalendarMembers(calendarId: Long): List<CalendarMemberResource> {
        return calendarId.let(calendarLocalDataSource::getCalendarMembers)
            .toMemberResources()
    }

    override fun getEditableCalendars(): List<CalendarResource> {
        return calendarLocalDataSource.getWritableCalendars()
            .map { it.toCalendarResource() }
    }

    override fun getCalendarCount(): Int {
        return calendarLocalDataSource.getCalendarCount()
    }

    // Fails when there is no calendar to emit
    override fun observeCalendarList(): Flow<CalendarResource> =
        flow {
            // At most one item is emitted, so a collector receives the default calendar alone,
            // never a list.
            getDefaultCalendar()?.run { emit(this) }
        }.onEmpty {
            throw IllegalStateException()
        }

    override suspend fun fetchCalendarName(calendarPath: String): String {
        // The fetched name is also stored as the local calendar's new name before it is returned.
        return calDavNetworkDataSource.fetchPropfind(calendarPath).apply {
            calendarLocalDataSource.renameCalendar(calendarPath, this)
        }
    }

    override suspend fun updateCalendarVisibility(calendarPath: String, visible: Boolean): Boolean {
        // The local visibility is written after the remote call returns, whatever boolean it gave.
        // An exception from the remote call skips the local write.
        return calDavNetworkDataSource.updateCalendar(calendarPath, visible).also {
            calendarLocalDataSource.setCalendarVisibility(calendarPath, visible)
        }
    }

    override fun insertCalendar(
        calendarResource: CalendarResource,
        removedMemberList: List<CalendarMemberResource>,
    ): Long {
        // Returns what saveCalendar returns. The -1 check reads the incoming resource's id, not
        // the converted object's, to choose a partial add or a partial update with null as the
        // first argument.
        return calendarResource.toCalendarWithMembers(removedMemberList).run {
            calendarLocalDataSource.saveCalendar(this).also {
                if (calendarResource.calendarId == -1L)
                    synchronizer.addSync(this, SyncType.PARTIAL)
                else
                    synchronizer.updateSync(null, this, SyncType.PARTIAL)
            }
        }
    }

    /**
     * Keeps only subscribed calendars of type NORMAL that are not read-only; a subscribed
     * read-only calendar is dropped.
     */
    override fun getActiveCalendars(): List<CalendarResource> {
        return calendarLocalDataSource.getSubscribedCalendars()
            .map { it.toCalendarResource() }
            .filter { it.calendarType == CalendarType.NORMAL && !it.isReadOnly() }
    }

    override fun deleteCalendar(calendarId: Long) {
        // The calendar is read and its removal queued for sync before removal, because the lookup
        // finds nothing once the row is gone.
        calendarLocalDataSource.getCalendarById(calendarId)?.also {
            synchronizer.removeSync(it)
        }
        // Removal runs even when no row was found, in which case nothing was queued for sync.
        calendarLocalDataSource.removeCalendar(calendarId)
    }

    override suspend fun fetchCalendarId(calendarPath: String): String =
        withContext(coroutineDispatcher) {
            calDavNetworkDataSource.fetchReport(calendarPath)
        }

    override fun updateCalendar(calendarResource: CalendarResource) {
        val calendar = calendarResource.toCalendar()
        // A new hidden calendar is stored with a change-log entry but not queued for sync. A new
        // visible one is stored and queued as a partial add, with no log entry.
        if (calendar.isNew()) {
            if (calendar.isHidden) calendar.insert()
            else {
                calendar.assignCalendarId()
                synchronizer.addSync(calendar, SyncType.PARTIAL)
            }
        } else {
            // An existing calendar gets an empty path filled from its stored row before the local
            // update, then is queued as a partial update.
            calendar.fillPathIfNeeded()
            calendarLocalDataSource.updateCalendar(calendar)
            synchronizer.updateSync(null, calendar, SyncType.PARTIAL)
        }
    }
}
