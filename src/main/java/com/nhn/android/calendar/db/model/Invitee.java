/*
 * Describes one attendee of an event: name, email, attendee type, reply status and two extra
 * strings. The class is Serializable with a fixed version id. Equality compares name and email
 * only when both sides have them. toContentValues writes the event id, email, unquoted name and
 * the two enums' DB values, but not the extra strings.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.common.CalendarConstants;
import com.nhn.android.calendar.db.schema.InviteeSchema.Column;
import com.nhn.android.calendar.model.type.AttendeeType;
import com.nhn.android.calendar.model.type.ReplyStatus;

import java.io.Serializable;
import java.util.Objects;

import net.fortuna.ical4j.util.Strings;

/**
 * Invitee vo
 * <p/>
 * 참석자 정보
 */
public class Invitee implements DataModel, Cloneable, Serializable {

    /**
     * Fixed so that serialized invitees still deserialize as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 190L;

    /**
     * Starts as CalendarConstants.UNSET_VALUE until the invitee is linked to an event.
     */
    public long eventId = CalendarConstants.UNSET_VALUE;
    public String name;
    public String email;
    public AttendeeType attendeeType = AttendeeType.REQUIRED;
    public ReplyStatus replyStatus = ReplyStatus.WAIT;
    public String extra1;
    public String extra2;

    public Invitee() {

    }

    public Invitee(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public Invitee(String name, String email, String extra1, String extra2) {
        this.name = name;
        this.email = email;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    @Override
    public Invitee clone() {
        try {
            return (Invitee) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    /**
     * 필요 시 이메일만 체크하는 옵션으로 보완 필요함.
     *
     * @param object 비교 객체
     * @return 두 객체 동일 여부
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Invitee)) {
            return false;
        }

        Invitee invitee = (Invitee) object;
        if (this.eventId != invitee.eventId) {
            return false;
        }

        // A null email on either side skips this check, so two invitees with the same event, type
        // and status match when one email is null.
        if (this.email != null && invitee.email != null) {
            if (!this.email.equals(invitee.email)) {
                return false;
            }
        }

        // Names follow the same rule: they are compared only when both are present, so "A" and
        // null count as equal here.
        if (this.name != null && invitee.name != null) {
            if (!this.name.equals(invitee.name)) {
                return false;
            }
        }

        if (this.attendeeType != invitee.attendeeType) {
            return false;
        }

        return this.replyStatus == invitee.replyStatus;
    }

    /**
     * Based on event id, attendee type and reply status only, so invitees that differ only in name
     * or email share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(eventId, attendeeType, replyStatus);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(Column.EVENT_ID.getColumnName(), eventId);
        values.put(Column.EMAIL.getColumnName(), this.email);
        values.put(Column.ATTENDEE_TYPE.getColumnName(), this.attendeeType.getDBValue());
        values.put(Column.NAME.getColumnName(), Strings.unquote(this.name));
        values.put(Column.REPLY_STATUS.getColumnName(), this.replyStatus.getDBValue());

        return values;
    }
}
