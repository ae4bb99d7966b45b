/*
 * Reads and writes rows of the "invitee" table, matching them by event id, by a list of event ids,
 * or by event id plus email. Every lookup, upsert and delete builds its WHERE clause through the
 * private ConditionVariables helpers at the bottom, so changing a match rule there changes every
 * caller that shares it. Reads map rows to Invitee through InviteeConverter. The wear read is the
 * exception: it runs raw SQL and maps rows with WearInviteeConverter.
 */
package com.nhn.android.calendar.core.mobile.database.invitee.dao

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.invitee.model.converter.InviteeConverter
import com.nhn.android.calendar.core.mobile.database.invitee.model.converter.WearInviteeConverter
import com.nhn.android.calendar.core.mobile.database.reject.schema.RejectReasonSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.core.model.wear.WearInvitee
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.db.invitee.InviteeSchema

class InviteeDAO(
    repository: AppDatabase,
) : BaseDAO(repository) {

    override fun getTableName() = "invitee"

    fun getInvitees(
        eventIdList: ArrayList<Long>,
        email: String?,
    ): ArrayList<Invitee> {
        // A row matches when its event id is any value in eventIdList and its email equals email.
        // The id list goes to whereIn as Longs, while the single-id helpers turn the id into a
        // string first.
        return queryForList(InviteeConverter(), null, conditionForEventIdsAndEmail(eventIdList, email))
    }

    fun getInvitee(
        eventId: Long,
        email: String?,
    ): Invitee? {
        return queryForObject(InviteeConverter(), null, conditionForEventAndEmail(eventId, email))
    }

    fun getInviteesByEvent(eventId: Long): ArrayList<Invitee> {
        return queryForList(InviteeConverter(), null, conditionForEvent(eventId))
    }

    fun getWearInvitees(eventId: Long): ArrayList<WearInvitee> {
        // The event id is bound as a string argument to the ? placeholder instead of being written
        // into the SQL text, so 42L is passed as "42".
        return queryForListByRawSql(
            WearInviteeConverter(),
            "SELECT * FROM invitee WHERE eventId = ?",
            arrayOf(eventId.toString()),
        )
    }

    fun insertInvitee(invitee: Invitee): Long {
        return insert(invitee)
    }

    fun upsertInvitee(invitee: Invitee): Long {
        // The existing row is found by the invitee's own eventId and email, so only rows for that
        // pair are touched. The Int result of upsert is widened to Long to match insertInvitee.
        return upsert(invitee, conditionForEventAndEmail(invitee.eventId, invitee.email)).toLong()
    }

    fun deleteByEvent(eventId: Long): Int {
        return deleteRows(conditionForEvent(eventId))
    }

    fun deleteByEventAndEmail(
        eventId: Long,
        email: String?,
    ): Int {
        return deleteRows(conditionForEventAndEmail(eventId, email))
    }

    fun updateReplyStatus(
        eventId: Long,
        email: String?,
        replyStatus: ReplyStatus,
    ): Int {
        // Only the reply status column goes into the ContentValues, and it is stored as
        // replyStatus.dbValue. The values come from a lambda instead of a model object, so the
        // other columns of the matched row are not in the written values.
        return upsert(
            {
                ContentValues().apply {
                    put(InviteeSchema.Column.REPLY_STATUS.columnName, replyStatus.dbValue)
                }
            },
            conditionForEventAndEmail(eventId, email),
        )
    }

    private fun conditionForEventIdsAndEmail(
        eventIdList: ArrayList<Long>,
        email: String?,
    ) = ConditionVariables
        .Builder()
        .whereIn(RejectReasonSchema.Column.EVENT_ID, eventIdList)
        .whereEqual(InviteeSchema.Column.EMAIL, email)
        .build()

    private fun conditionForEventAndEmail(
        eventId: Long,
        email: String?,
    ) = ConditionVariables
        .Builder()
        .whereEqual(RejectReasonSchema.Column.EVENT_ID, eventId.toString())
        .whereEqual(InviteeSchema.Column.EMAIL, email)
        .build()

    private fun conditionForEvent(eventId: Long) = ConditionVariables
        .Builder()
        .whereEqual(RejectReasonSchema.Column.EVENT_ID, eventId.toString())
        .build()
}
