/*
 * Reads, updates and deletes rows of the eventChange table, filtered by local schedule ID, local
 * calendar ID or account. Public methods build a ConditionVariables filter, often through the
 * private helpers, and pass it to the inherited BaseDAO query, update or delete calls. Each ID
 * becomes its decimal string, so 42L is matched as "42".
 */
package com.nhn.android.calendar.core.mobile.database.event.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.event.model.EventChange
import com.nhn.android.calendar.core.mobile.database.event.model.converter.EventChangeConverter
import com.nhn.android.calendar.core.mobile.database.event.schema.EventChangeSchema
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

class EventChangeDAO(
    repository: AppDatabase,
) : BaseDAO(repository) {

    /**
     * Filters on both IDs, so rows for the same schedule under other calendars are kept. Returns
     * the count reported by deleteRows.
     */
    fun deleteByScheduleAndCalendar(scheduleId: Long, calendarId: Long): Int {
        val whereVariable = scheduleCalendarCondition(scheduleId, calendarId)
        return deleteRows(whereVariable)
    }

    /**
     * Matches on schedule ID alone, so a row of that schedule in any calendar satisfies the
     * filter.
     */
    fun findBySchedule(scheduleId: Long): EventChange? {
        return queryForObject(EventChangeConverter(), null, scheduleCondition(scheduleId))
    }

    private fun scheduleCondition(scheduleId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(EventChangeSchema.Column.LOCAL_SCHEDULE_ID, "$scheduleId")
            .build()
    }

    fun findByScheduleAndCalendar(scheduleId: Long, calendarId: Long): EventChange? {
        return queryForObject(EventChangeConverter(), null, scheduleCalendarCondition(scheduleId, calendarId))
    }

    private fun scheduleCalendarCondition(
        scheduleId: Long,
        calendarId: Long
    ): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(EventChangeSchema.Column.LOCAL_SCHEDULE_ID, "$scheduleId")
            .whereEqual(EventChangeSchema.Column.LOCAL_CALENDAR_ID, "$calendarId")
            .build()
    }

    fun findAll(): ArrayList<EventChange> {
        return findByAccount(con = 0L)
    }

    /**
     * Unlike the other lookups, this one runs the query text from
     * R.string.select_event_change_log. It filters on the ACCOUNT_ID column of the external
     * account schema, so that query must expose that column.
     */
    fun findByAccount(con: Long): ArrayList<EventChange> {
        val whereVariable = ConditionVariables.Builder()
            .whereEqual(ExternalAccountSchema.Column.ACCOUNT_ID, "$con")
            .build()

        return queryForListByStringResId(
            EventChangeConverter(),
            R.string.select_event_change_log,
            whereVariable
        )
    }

    /**
     * The filter comes from the entity's own localScheduleId and localCalendarId. This call can
     * change a row's other columns but cannot move the row to another schedule or calendar:
     * changing those fields only targets a different row.
     */
    fun updateChange(eventChange: EventChange): Int {
        return updateRows(
            eventChange,
            scheduleCalendarCondition(eventChange.localScheduleId, eventChange.localCalendarId)
        )
    }

    /**
     * 일정 ID에 해당하는 변경 기록 삭제
     */
    fun deleteBySchedule(scheduleId: Long): Int {
        return deleteRows(scheduleCondition(scheduleId))
    }

    /**
     * 캘린더 ID에 해당하는 변경 기록 삭제
     */
    fun deleteByCalendar(calendarId: Long): Int {
        return deleteRows(
            ConditionVariables.Builder()
                .whereEqual(EventChangeSchema.Column.LOCAL_CALENDAR_ID, "$calendarId")
                .build()
        )
    }

    override fun getTableName(): String {
        return "eventChange"
    }
}
