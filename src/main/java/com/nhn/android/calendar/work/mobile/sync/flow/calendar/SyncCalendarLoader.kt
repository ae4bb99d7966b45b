/*
 * Builds a SyncCalendarList by matching server calendars against local ones by path. Local
 * calendars with an empty path go to the deleted list, and those whose path no server calendar has
 * go to the inserted list. Each server calendar with no local match, or whose match has a
 * different cTag, goes to the changed list. Local calendars are loaded once per build and shared
 * by both passes.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.calendar

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncCalendar
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.work.mobile.sync.model.LocalCalendar
import com.nhn.android.calendar.work.mobile.sync.model.SyncCalendarList
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

internal class SyncCalendarLoader(
    private val calendarBO: CalendarBO,
    private val todoCalendarBO: TodoCalendarBO,
    private val calDavApiClient: CalDavApiClient,
) {

    private fun findMatchingLocalCalendar(localCalendars: List<Calendar>, serverCalendar: Calendar): LocalCalendar {
        val localCalendar = LocalCalendar()

        localCalendars.forEach {
            if (isSamePath(it, serverCalendar)) {
                localCalendar.setCalendar(it)
                return localCalendar
            }
        }

        // 구글 계정 동기화에서는 투두 캘린더 동기화를 수행하지 않음
        if (calDavApiClient.isGoogle()) {
            return localCalendar
        }

        for (todoCalendar in todoCalendarBO.getCalendars()) {
            if (StringUtils.equals(todoCalendar.calendarPath, serverCalendar.path)) {
                localCalendar.setTodoCalendar(todoCalendar)
                break
            }
        }

        return localCalendar
    }

    private fun loadLocalCalendars(): List<Calendar> {
        return try {
            // Any exception yields an empty list, so no local calendar is classified and every
            // server calendar is treated as unmatched.
            calendarBO.getFilteredCalendars(true, calDavApiClient.getGoogleAccountSeq())
        } catch (e: Exception) {
            ArrayList()
        }
    }

    private fun containsServerCalendar(serverCalendars: List<SyncCalendar>, localCalendar: Calendar): Boolean {
        return serverCalendars.any {
            isSamePath(localCalendar, it.calendar)
        }
    }

    /**
     * True only when the local URL equals the server path and getCalendarName() differs from the
     * server cTag, for example server cTag "7" against a stored "6".
     */
    private fun isCTagChanged(serverCalendar: Calendar, localCalendar: LocalCalendar): Boolean {
        return isSameUrl(localCalendar, serverCalendar)
                && !StringUtils.equals(localCalendar.getCalendarName(), serverCalendar.cTag)
    }

    private fun isSamePath(calendar1: Calendar, calendar2: Calendar): Boolean {
        // A null or empty path on the first calendar never matches, so two pathless calendars are
        // not treated as the same.
        return StringUtils.isNotEmpty(calendar1.path) && StringUtils.equals(calendar1.path, calendar2.path)
    }

    private fun isSameUrl(localCalendar: LocalCalendar, serverCalendar: Calendar): Boolean {
        return StringUtils.equals(localCalendar.getUrl(), serverCalendar.path)
    }

    private fun isMissingRequiredField(calendarType: CalendarType, diary: String?, reservation: String?): Boolean {
        return (calendarType == CalendarType.DIARY && diary.isNullOrEmpty())
                || (calendarType == CalendarType.RESERVATION && diary.isNullOrEmpty())
                || (calendarType == CalendarType.NEWTODO && reservation.isNullOrEmpty())
    }

    private fun classifyLocalCalendars(calendarList: SyncCalendarList, localCalendars: List<Calendar>) {
        localCalendars.forEach { localCalendar ->
            if (StringUtils.isEmpty(localCalendar.path)) {
                calendarList.addDeletedCalendar(localCalendar)
            } else {
                val serverCalendars = calendarList.getAllSyncCalendars()
                // A path that no server calendar has sends the local calendar to the inserted
                // list, and CalendarSyncFlow later removes every calendar in it.
                if (!containsServerCalendar(serverCalendars, localCalendar)) {
                    calendarList.addInsertedCalendar(localCalendar)
                }
            }
        }
    }

    private fun updateChangedCalendars(calendarList: SyncCalendarList, localCalendars: List<Calendar>) {
        calendarList.getAllSyncCalendars().onEach { syncCalendar ->
            val serverCalendar = syncCalendar.calendar
            val localCalendar = findMatchingLocalCalendar(localCalendars, serverCalendar)

            // Unmatched server calendars are added unchanged. Matched ones whose cTag is unchanged
            // are left out, so they are not queued for sync.
            if (localCalendar.isEmpty()) {
                calendarList.addChangedSyncCalendar(syncCalendar)
            } else if (isCTagChanged(serverCalendar, localCalendar)) {
                Timber.d(
                    "cTagChanged %s (server=%s, local=%s)",
                    localCalendar.getAccountName(),
                    serverCalendar.cTag,
                    localCalendar.getCalendarName()
                )
                // needFullSync is derived from the server calendar's type together with the local
                // name and sync token.
                val needFullSync = isMissingRequiredField(
                    serverCalendar.calendarType,
                    localCalendar.getCalendarName(),
                    localCalendar.getSyncToken()
                )

                // The changed entry is built from the server calendar, carrying the local sync
                // token or its default.
                serverCalendar.syncToken = localCalendar.getSyncTokenOrDefault()
                calendarList.addChangedSyncCalendar(SyncCalendar(serverCalendar, needFullSync))
            }
        }
    }

    private fun compareWithLocal(calendarList: SyncCalendarList) {
        val localCalendars = loadLocalCalendars()
        // Classification runs before the change pass, and both passes read the same localCalendars
        // list loaded once above.
        classifyLocalCalendars(calendarList, localCalendars)
        updateChangedCalendars(calendarList, localCalendars)
    }

    fun buildSyncCalendarList(serverCalendars: List<SyncCalendar>, syncType: SyncType): SyncCalendarList {
        val calendarList = SyncCalendarList(serverCalendars, syncType)

        // With no server calendars, local calendars are never loaded, so nothing is filed as
        // deleted, inserted or changed.
        if (CollectionUtils.isNotEmpty(calendarList.getAllSyncCalendars())) {
            compareWithLocal(calendarList)
        }

        return calendarList
    }

}
