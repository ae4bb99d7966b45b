/*
 * Caches per-calendar display data (visibility, read-only, hidden, color) for the process through
 * a lazily created singleton. Each public accessor locks the instance, calls ensureLoaded to fill
 * the map from the calendar DAO on first use, then reads it. The list of visible ids is derived
 * from the map and kept until clear or removeCalendar changes it. getVisibleCalendarIds first
 * checks the app-wide selected calendar and uses the cached visibility only when nothing is
 * selected. clear empties both collections, so the next call reloads from the database.
 */
package com.nhn.android.calendar.legacy.database.support.container

import android.graphics.Color
import androidx.collection.LongSparseArray
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandlerEntryPoint
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarType
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import dagger.hilt.EntryPoints

class CalendarUIContainer {

    /**
     * Keyed by calendar id and filled only by ensureLoaded.
     */
    private val resourceMap: LongSparseArray<CalendarUIResource> = LongSparseArray()
    private val visibleIds = ArrayList<Long>()

    /**
     * Fetched through the Hilt entry point on every access, so it always reflects the current
     * selection.
     */
    private val selectedCalendar: SelectedCalendar?
        get() = EntryPoints.get(ContextLocator.getApplicationContext(), SelectedCalendarHandlerEntryPoint::class.java)
            .getSelectedCalendarHandler().selectedCalendar.value

    fun removeCalendar(calendarId: Long) {
        synchronized(this) {
            resourceMap.remove(calendarId)
            visibleIds.remove(calendarId)
        }
    }

    fun getCalendarColor(calendarId: Long): Long {
        return synchronized(this) {
            ensureLoaded()

            val resource = resourceMap[calendarId]
            // An unknown id falls back to Color.BLACK widened to Long, which is -16777216.
            resource?.color ?: Color.BLACK.toLong()
        }
    }

    fun getVisibleCalendarIds(): ArrayList<Long> {
        // A selected SCHEDULE calendar yields a single-element list with its id, and any other
        // selected type yields an empty list. The cached visibility is consulted only when there
        // is no selection.
        return selectedCalendar?.let {
            if (it.type == SelectedCalendarType.SCHEDULE) {
                val calendarId = it.calendarId
                arrayListOf(calendarId)
            } else {
                arrayListOf()
            }
        } ?: synchronized(this) {
            refreshVisibleIds()
            // A copy is returned so callers cannot modify the cached list.
            ArrayList(visibleIds)
        }
    }

    fun isHidden(calendarId: Long): Boolean {
        return synchronized(this) {
            ensureLoaded()
            resourceMap[calendarId]?.isHidden ?: false
        }
    }

    fun isReadOnly(calendarId: Long): Boolean {
        return synchronized(this) {
            ensureLoaded()
            resourceMap[calendarId]?.isReadOnly ?: false
        }
    }

    /**
     * Must be called while holding the instance lock. The list is rebuilt only when it is empty,
     * so with no visible calendars it is recomputed on every call.
     */
    private fun refreshVisibleIds() {
        ensureLoaded()
        if (visibleIds.size != 0) return

        val size = resourceMap.size()
        for (i in 0 until size) {
            val resourceAt = resourceMap.valueAt(i) ?: continue
            if (!resourceAt.isVisible) continue
            visibleIds.add(resourceAt.id)
        }
    }

    private fun ensureLoaded() {
        // An empty map is treated as not loaded, so a DAO that returns no calendars is queried
        // again on each access.
        if (resourceMap.size() != 0) return
        val calendarDAO = DatabaseFactory.calendarDAO()
        calendarDAO.getCalendars().forEach { resource ->
            CalendarUIResource(resource).let {
                resourceMap.put(it.id, it)
            }
        }
    }

    fun clear() {
        synchronized(this) {
            resourceMap.clear()
            visibleIds.clear()
        }
    }

    companion object {
        private var cache: CalendarUIContainer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CalendarUIContainer {
            return cache ?: CalendarUIContainer().also { cache = it }
        }
    }

    /**
     * A snapshot of one calendar: read-only comes from isTimetable, hidden from isMaster(), and
     * color from colorId.
     */
    class CalendarUIResource(calendar: Calendar) {

        var isVisible: Boolean = calendar.isVisible
        var isReadOnly: Boolean = calendar.isTimetable
        var isHidden: Boolean = calendar.isMaster()
        var color: Long = calendar.colorId.toLong()
        var id: Long = calendar.calendarId
    }

}
