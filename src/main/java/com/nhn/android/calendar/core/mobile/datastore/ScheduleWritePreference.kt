/*
 * Stores schedule-writing choices in the per-user file named by
 * BasePreferences.createUserPrefsName(): the last used calendar id, whether to remember it, and
 * two flags for the recent-calendar tooltip. Clearing the calendar also lowers the ready flag, but
 * the shown flag stays set.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject

class ScheduleWritePreference @Inject constructor(
    context: Context,
) : BasePreferences(context, BasePreferences.createUserPrefsName()) {

    companion object {
        private const val lastUsedCalendarIdKey = "last_used_calendar_id"
        private const val remembersLastUsedCalendarKey = "remembers_last_used_calendar"
        private const val recentTooltipReadyKey = "is_recent_tooltip_ready"
        private const val recentTooltipShownKey = "is_shown_recent_tooltip"

        /**
         * Sentinel for no calendar. It is the getter's default and is also what
         * clearLastUsedCalendar writes.
         */
        private const val noCalendarId = -1L
        /**
         * Remembering stays on until it is explicitly turned off.
         */
        private const val remembersByDefault = true
    }

    /**
     * 마지막으로 사용한 캘린더 id 반환
     */
    fun getLastUsedCalendarId() = getLong(lastUsedCalendarIdKey, noCalendarId)

    /**
     * 마지막에 사용한 캘린더를 기억하는지 여부를 반환한다.
     */
    fun getRemembersLastUsedCalendar() = getBoolean(remembersLastUsedCalendarKey, remembersByDefault)

    /**
     * 최근 사용 캘린더 rawId 설정
     */
    fun setLastUsedCalendarId(calendarId: Long) {
        // The id is stored even when remembering is off. Callers check
        // getRemembersLastUsedCalendar themselves.
        putLong(lastUsedCalendarIdKey, calendarId)
    }

    /**
     * 마지막 사용 캘린더를 기억할지 여부 설정
     */
    fun setRemembersLastUsedCalendar(remembers: Boolean) {
        putBoolean(remembersLastUsedCalendarKey, remembers)
    }

    /**
     * 최근 사용 캘린더 삭제
     */
    fun clearLastUsedCalendar() {
        // Writes -1 instead of removing the key, so getLastUsedCalendarId returns -1 just as it
        // does when nothing was ever stored.
        setLastUsedCalendarId(noCalendarId)
        // Lowers the ready flag so the tooltip is not offered for a calendar that was cleared.
        clearRecentTooltipReady()
    }

    // region 마지막으로 사용한 캘린더 툴팁 노출여부
    fun isRecentTooltipReady() = getBoolean(recentTooltipReadyKey, false)

    fun setRecentTooltipReady() = putBoolean(recentTooltipReadyKey, true)

    fun clearRecentTooltipReady() = putBoolean(recentTooltipReadyKey, false)

    fun isRecentTooltipShown() = getBoolean(recentTooltipShownKey, false)

    /**
     * Nothing in this class sets this back to false.
     */
    fun setRecentTooltipShown() = putBoolean(recentTooltipShownKey, true)
    // endregion
}
