/*
 * Calendar data contract that mixes blocking lookups, Flow observers, suspend calls that mostly
 * take a calendar path, and inserts, deletes and sort-order updates on CalendarResource. Calendars
 * are addressed both by a Long id and by a String path.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.repository

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarMemberResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarSortOrder
import com.nhn.android.calendar.core.model.wear.WearCalendar
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface CalendarRepository {
    fun updateCalendar(calendarResource: CalendarResource)

    /**
     * This nullable result, like those of the id and path lookups below, means callers must handle
     * the case where there is no calendar.
     */
    fun getDefaultCalendar(): CalendarResource?

    fun getDefaultCalendarId(): Long

    fun getVisibleCalendars(): List<CalendarResource>

    fun getActiveCalendars(): List<CalendarResource>

    fun getEditableCalendars(): List<CalendarResource>

    fun getCalendars(): List<CalendarResource>

    /**
     * Emits single CalendarResource values rather than a list. observeCalendars below has the same
     * shape but allows null emissions.
     */
    fun observeCalendarList(): Flow<CalendarResource>

    fun observeCalendars(): Flow<CalendarResource?>

    fun observeCalendar(calendarId: Long): Flow<CalendarResource?>

    fun getCalendarById(calendarId: Long): CalendarResource?

    fun getWritableCalendar(): CalendarResource?

    fun getSelectedCalendar(): CalendarResource?

    fun findCalendarByPath(calendarPath: String): CalendarResource?

    fun getCalendarPaths(): List<String>

    fun getCalendarCount(): Int

    fun getMemberCount(calendarId: Long): Int

    /**
     * Reports its outcome as a Boolean that callers must check; updateSortOrders does the same.
     */
    suspend fun updateCalendarVisibility(calendarPath: String, visible: Boolean): Boolean

    suspend fun fetchCalendarName(calendarPath: String): String

    suspend fun fetchCalendarId(calendarPath: String): String

    /**
     * Takes the members removed from the calendar alongside the resource itself, and returns a
     * Long.
     */
    fun insertCalendar(calendarResource: CalendarResource, removedMemberList: List<CalendarMemberResource>): Long

    fun deleteCalendar(calendarId: Long)

    suspend fun updateSortOrders(calendars: List<CalendarSortOrder>): Boolean

    fun getCalendarMembers(calendarId: Long): List<CalendarMemberResource>

    fun getWearCalendars(): List<WearCalendar>

    fun getCalendarIds(): ArrayList<Long>
}
