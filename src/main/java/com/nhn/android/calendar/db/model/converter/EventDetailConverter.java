/*
 * Turns one cursor row into an EventDetail by reading each column at its schema enum ordinal plus
 * an offset. populate reads rows where the detail columns start at index 0. populateAt reads the
 * same columns shifted right by cursorOffset, for rows where other columns come first. Both go
 * through buildDetail, so the column mapping is kept in one place.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.schema.EventDetailSchema;
import com.nhn.android.calendar.model.type.GoalStatusType;
import com.nhn.android.calendar.support.map.MapType;

import net.fortuna.ical4j.util.Strings;

public class EventDetailConverter implements Converter<EventDetail> {

    /**
     * Each cursor index is the column's ordinal plus cursorOffset, so the query's projection must
     * list the detail columns in schema enum order. For example, with offset 10, a column whose
     * ordinal is 3 is read from cursor index 13.
     */
    private EventDetail buildDetail(Cursor cursor, int cursorOffset) {
        EventDetail detail = new EventDetail();
        detail.eventId = cursor.getLong(EventDetailSchema.Column.EVENT_ID.ordinal() + cursorOffset);
        detail.masterEmail = cursor.getString(EventDetailSchema.Column.MASTER_EMAIL.ordinal() + cursorOffset);
        // The stored nickname goes through ical4j's Strings.unquote, which strips a pair of
        // surrounding double quotes if there is one.
        detail.masterNickName = Strings
                .unquote(cursor.getString(EventDetailSchema.Column.MASTER_NICK_NAME.ordinal() + cursorOffset));
        detail.memoContent = cursor.getString(EventDetailSchema.Column.MEMO_CONTENT.ordinal() + cursorOffset);
        detail.map = cursor.getString(EventDetailSchema.Column.MAP.ordinal() + cursorOffset);
        detail.scrapLink = cursor.getString(EventDetailSchema.Column.SCRAP_LINK.ordinal() + cursorOffset);
        detail.scrapTitle = cursor.getString(EventDetailSchema.Column.SCRAP_TITLE.ordinal() + cursorOffset);
        detail.writer = cursor.getString(EventDetailSchema.Column.WRITER.ordinal() + cursorOffset);
        detail.shortUrl = cursor.getString(EventDetailSchema.Column.SHORT_URL.ordinal() + cursorOffset);
        // Goal status is stored as an int code and map type as a string. Each is mapped to its
        // enum through that type's get lookup.
        detail.goalStatus = GoalStatusType.get(cursor.getInt(EventDetailSchema.Column.GOAL_STATUS.ordinal()
                + cursorOffset));
        detail.anniversaryDate = cursor.getString(EventDetailSchema.Column.ANNIVERSARY_DATE.ordinal() + cursorOffset);
        detail.mapType = MapType.get(cursor.getString(EventDetailSchema.Column.MAP_TYPE.ordinal() + cursorOffset));
        detail.mapLatitude = cursor.getDouble(EventDetailSchema.Column.MAP_LATITUDE.ordinal() + cursorOffset);
        detail.mapLongitude = cursor.getDouble(EventDetailSchema.Column.MAP_LONGITUDE.ordinal() + cursorOffset);
        detail.locationSid = cursor.getInt(EventDetailSchema.Column.LOCATION_SID.ordinal() + cursorOffset);
        return detail;
    }

    @Override
    public EventDetail populate(Cursor cursor) {
        return buildDetail(cursor, 0);
    }

    public EventDetail populateAt(Cursor cursor, int cursorOffset) {
        return buildDetail(cursor, cursorOffset);
    }

}
