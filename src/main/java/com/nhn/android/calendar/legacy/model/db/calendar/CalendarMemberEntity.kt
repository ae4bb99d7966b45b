/*
 * Represents one calendar member, with its email and ACL role, in three forms: a Cursor row
 * through mapper, ContentValues through toContentValues, and JSON through the kotlinx serializer.
 * The role is stored as its integer roleId and rebuilt with ACLRole.of, so both directions must
 * use the same code.
 */
package com.nhn.android.calendar.legacy.model.db.calendar

import android.content.ContentValues

import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.legacy.model.db.DataModel

import kotlinx.serialization.Serializable

@Serializable
data class CalendarMemberEntity(
    val calendarId: Long = DEFAULT_CALENDAR_ID,
    val email: String,
    val aclRole: ACLRole,
) : DataModel {

    companion object {
        const val DEFAULT_CALENDAR_ID: Long = -1L

        /**
         * Reads the columns by name, so their order in the query does not matter. It reads the
         * same three columns that toContentValues writes.
         */
        val mapper: CursorMapper<CalendarMemberEntity> = CursorMapper { cursor ->
            CalendarMemberEntity(
                calendarId = cursor.readLongByColumn(CalendarMemberSchema.Column.CALENDAR_ID.columnName),
                email = cursor.readStringByColumn(CalendarMemberSchema.Column.EMAIL.columnName),
                aclRole = cursor.readIntByColumn(CalendarMemberSchema.Column.ACL_ROLE.columnName).let(ACLRole.Companion::of),
            )
        }
    }

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(CalendarMemberSchema.Column.CALENDAR_ID.columnName, calendarId)
            put(CalendarMemberSchema.Column.EMAIL.columnName, email)
            put(CalendarMemberSchema.Column.ACL_ROLE.columnName, aclRole.roleId)
        }
    }
}
