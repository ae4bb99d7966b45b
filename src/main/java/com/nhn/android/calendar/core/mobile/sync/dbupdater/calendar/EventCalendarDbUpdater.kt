package com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmAnniversaryType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmScheduleType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

class EventCalendarDbUpdater constructor(
    private val calDavApiClient: CalDavApiClient,
    private val calendarBO: CalendarBO,
) : CalendarDbUpdater<Calendar?>() {

    /**
     * Removes the matched local calendar only when params.isNewTodo is set; otherwise it does
     * nothing.
     */
    private fun saveIfAlarmCustomized(localCalendar: Calendar, params: ScheduleSyncParams) {
        if (params.isNewTodo) {
            calendarBO.removeCalendar(localCalendar)
        }
    }

    override fun needsInsert(localCalendar: Calendar?, params: ScheduleSyncParams): Boolean {
        return if (params.isFullSync) {
            localCalendar == null
        } else {
            localCalendar == null && !params.isNewTodo
        }
    }

    override fun findModel(serverCalendar: Calendar): Calendar? {
        // Looks up by path plus account, converting accountId to Long for the query.
        return calendarBO.getCalendarByNameAndAccount(serverCalendar.path, serverCalendar.accountId.toLong())
    }

    override fun prepare(params: ScheduleSyncParams) {
        // No action
    }

    override fun insert(params: ScheduleSyncParams): Long {
        return calendarBO.insertCalendarOnly(params.serverCalendar)
    }

    override fun update(localCalendar: Calendar?, params: ScheduleSyncParams): Long {
        // With no local calendar, or once a new todo's local calendar is removed, nothing is saved
        // and SYNC_VERSION is returned.
        localCalendar ?: return syncVersion.toLong()
        saveIfAlarmCustomized(localCalendar, params)
        if (params.isNewTodo) return syncVersion.toLong()
        return copyFieldsAndSave(localCalendar, params.serverCalendar)
    }

    override fun applyExtra(calendarId: Long, params: ScheduleSyncParams, syncToken: String) {
        // The server calendar object itself takes the id, cTag and token, then is saved.
        with(params.serverCalendar) {
            this.calendarId = calendarId
            this.cTag = params.serverCalendarCTag
            this.syncToken = syncToken
            calendarBO.updateCalendarOnly(this)
        }
    }

    override fun onSynced(calendarId: Long, params: ScheduleSyncParams) {
        copyServerFieldsForOwner(params)
        applyDefaultAlarms(params)
    }

    /**
     * Carries locally owned state (id, cTag, visibility, sync token) from the stored calendar onto
     * the server copy, so the save keeps it. For Google it also keeps color, action type and both
     * notification times. It returns the stored calendar's id.
     */
    private fun copyFieldsAndSave(calendarIn: Calendar, calendarOut: Calendar): Long {
        calendarOut.run {
            calendarId = calendarIn.calendarId
            cTag = calendarIn.cTag
            isVisible = calendarIn.isVisible
            syncToken = calendarIn.syncToken
            if (calDavApiClient.isGoogle()) {
                // 구글의 colorId 필드 덮어쓰기 방지
                colorId = calendarIn.colorId
                actionType = calendarIn.actionType
                scheduleNotiTime = calendarIn.scheduleNotiTime
                anniversaryNotiTime = calendarIn.anniversaryNotiTime
            }
        }
        calendarBO.updateCalendarOnly(calendarOut)
        return calendarIn.calendarId
    }

    private fun applyDefaultAlarms(params: ScheduleSyncParams) {
        // Runs only for non-Naver accounts on non-incremental syncs. It changes the in-memory
        // server calendar and does not save it itself.
        if (calDavApiClient.isNaver().not() && params.isIncremental.not()) {
            with(params.serverCalendar) {
                // A schedule code that resolves to AlarmCustomType.EMPTY becomes the BEFORE_10M
                // code; the anniversary check on the next line works the same way with
                // MIDDAY_BEFORE_DAY.
                if (isScheduleAlarmCustom(this)) scheduleNotiTime = AlarmScheduleType.BEFORE_10M.dbCode
                if (isAnniversaryAlarmCustom(this)) anniversaryNotiTime = AlarmAnniversaryType.MIDDAY_BEFORE_DAY.dbCode
            }
        }
    }

    private fun isScheduleAlarmCustom(calendar: Calendar): Boolean {
        return AlarmTypeUtils.getAlarmScheduleType(calendar.scheduleNotiTime) == AlarmCustomType.EMPTY
    }

    private fun isAnniversaryAlarmCustom(calendar: Calendar): Boolean {
        return AlarmTypeUtils.getAlarmAnniversaryType(calendar.anniversaryNotiTime) == AlarmCustomType.EMPTY
    }

    /**
     * 구글 계정이면 서버 달력의 aclRole 과 공개 여부를 primaryCalendar 의 값으로 맞춘다.
     * */
    private fun copyServerFieldsForOwner(params: ScheduleSyncParams) {
        // For accounts other than Google, the server calendar keeps its own aclRole and isOpen.
        if (!calDavApiClient.isGoogle()) return
        params.serverCalendar.run {
            aclRole = params.primaryCalendar.aclRole
            isOpen = params.primaryCalendar.isOpen
        }
    }

}
