/*
 * Stores the invitees of events in the "invitee" table, one row per event id and email pair.
 * Lookups, updates and deletes filter on the event id column alone or together with the email
 * column, built as ConditionVariables and passed to the inherited BaseDAO helpers. The count-named
 * methods delete rows and return the delete count. updateReplyStatus writes only the reply status
 * column through an ad hoc DataModel.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;

import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.db.model.converter.InviteeConverter;
import com.nhn.android.calendar.db.model.converter.LongConverter;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.InviteeSchema;
import com.nhn.android.calendar.db.schema.RejectReasonSchema;
import com.nhn.android.calendar.model.type.ReplyStatus;

import java.util.ArrayList;

public class InviteeDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "invitee";
    }

    /**
     * Event id plus email addresses one invitee, and this filter is reused by the find, update and
     * delete paths that act on a single person.
     */
    private ConditionVariables conditionByEventIdAndEmail(long eventId, String email) {
        return new ConditionVariables.Builder()
                .whereEqual(RejectReasonSchema.Column.EVENT_ID, String.valueOf(eventId))
                .whereEqual(InviteeSchema.Column.EMAIL, email).build();
    }

    private ConditionVariables conditionByEventId(long eventId) {
        return new ConditionVariables.Builder()
                .whereEqual(RejectReasonSchema.Column.EVENT_ID, String.valueOf(eventId)).build();
    }

    /**
     * Deletes every invitee of the event and returns how many rows delete reports.
     */
    public int countByEventId(long eventId) {
        return delete(conditionByEventId(eventId));
    }

    public int countByEventIdAndEmail(long eventId, String email) {
        return delete(conditionByEventIdAndEmail(eventId, email));
    }

    /**
     * 이벤트의 초대자 이메일 주소
     *
     * @param eventId eventId
     * @return invitee's email list
     */
    public ArrayList<String> getEmailsByEventId(Long eventId) {
        // Projects just the email column and converts each row with StringConverter, which gives
        // one string per invitee row.
        return selectListWithColumns(new StringConverter(),
                new String[] { InviteeSchema.Column.EMAIL.getColumnName() }, conditionByEventId(eventId));
    }

    /**
     * Invitee 가 한명이라도 있는 eventId 를 조회한다.
     */
    public ArrayList<Long> getAllEventIds() {
        // No filter is set, so the event id column of every invitee row is read.
        return selectListWithColumns(new LongConverter(),
                new String[] { RejectReasonSchema.Column.EVENT_ID.getColumnName() }, ConditionVariables.create());
    }

    public long insertInvitee(Invitee invitee) {
        return insertModel(invitee);
    }

    public Invitee findInvitee(long eventId, String email) {
        return queryObject(new InviteeConverter(), null, conditionByEventIdAndEmail(eventId, email));
    }

    public ArrayList<Invitee> findInviteesByEventId(long eventId) {
        return selectListWithColumns(new InviteeConverter(), null, conditionByEventId(eventId));
    }

    public long updateInvitee(Invitee invitee) {
        // The row is located by the invitee's own event id and email, so both fields must already
        // hold the stored values.
        return updateModel(invitee, conditionByEventIdAndEmail(invitee.eventId, invitee.email));
    }

    public int updateReplyStatus(final long eventId, final String email, final ReplyStatus replyStatus) {
        // The anonymous model's ContentValues carries only the reply status in its getDBValue
        // form, so the other columns of the matched rows stay unchanged.
        return updateModel(new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues values = new ContentValues();
                values.put(InviteeSchema.Column.REPLY_STATUS.getColumnName(),
                        replyStatus.getDBValue());
                return values;
            }
        }, conditionByEventIdAndEmail(eventId, email));
    }

}
