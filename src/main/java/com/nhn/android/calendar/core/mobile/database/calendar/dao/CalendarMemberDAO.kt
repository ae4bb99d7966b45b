/*
 * Reads and changes rows of the calendarMember table, where one member row is identified by its
 * calendar id together with its email. Delete and update build an equality condition on those
 * columns and hand it to the base class's deleteRows or updateRows. The list query runs raw SQL
 * and maps each cursor row through the entity's mapper.
 */
package com.nhn.android.calendar.core.mobile.database.calendar.dao

import com.nhn.android.calendar.core.common.database.mapToList
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberSchema

/**
 * 캘린더 멤버 CRUD.
 */
class CalendarMemberDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "calendarMember"

    /**
     * 멤버 정보 삭제.
     */
    fun deleteMember(calendarMemberEntity: CalendarMemberEntity) {
        // Both columns must match, so only that one member of that calendar is removed; the
        // calendar id is compared in its string form.
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarMemberSchema.Column.CALENDAR_ID, calendarMemberEntity.calendarId.toString())
            .whereEqual(CalendarMemberSchema.Column.EMAIL, calendarMemberEntity.email)
            .build()
        deleteRows(conditionVariables)
    }

    /**
     * 멤버 정보 삭제.
     */
    fun deleteMembers(memberList: List<CalendarMemberEntity>) {
        // Runs one delete per entity. An empty list deletes nothing, and a repeated entity simply
        // matches no rows the second time.
        memberList.forEach { deleteMember(it) }
    }

    /**
     * 멤버 정보 삭제.
     */
    fun deleteByCalendarId(calendarId: Long) {
        // Only the calendar id is matched, so every member of that calendar is removed at once.
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarMemberSchema.Column.CALENDAR_ID, calendarId.toString())
            .build()
        deleteRows(conditionVariables)
    }

    // 권한 순, 이메일 순으로 정렬된 멤버 목록
    fun findMembersByCalendarId(calendarId: Long): List<CalendarMemberEntity> {
        // The Long id is written straight into the SQL text. Rows sort by the stored aclRole value
        // first, and members with the same aclRole are ordered by email.
        val sql = """
			SELECT *
			FROM calendarMember cm
			WHERE cm.calendarId = $calendarId
			ORDER BY aclRole ASC, email ASC
		""".trimIndent()
        val cursor = rawQuery(sql, null)

        return cursor.mapToList(CalendarMemberEntity.mapper)
    }

    /**
     * 멤버 정보 업데이트.
     */
    fun updateMember(calendarMemberEntity: CalendarMemberEntity) {
        // Uses the same two-column key as deleteMember, so the entity's own calendar id and email
        // pick the row. Changing either of them on the entity makes the condition look for the new
        // values, not the old row.
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(CalendarMemberSchema.Column.CALENDAR_ID, calendarMemberEntity.calendarId.toString())
            .whereEqual(CalendarMemberSchema.Column.EMAIL, calendarMemberEntity.email)
            .build()
        updateRows(calendarMemberEntity, conditionVariables)
    }
}
