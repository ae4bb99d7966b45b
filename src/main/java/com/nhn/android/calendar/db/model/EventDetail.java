/*
 * Stores the extra details for one event, keyed by eventId: sharer email and nickname, memo, map
 * and scrap link data, short URL, goal status, anniversary date, map type with coordinates, and a
 * location sid. toContentValues writes every field, including the deprecated writer, into one row.
 * The sharer nickname is unquoted on write, and enum fields are stored as codes.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.EventDetailSchema.Column;
import com.nhn.android.calendar.model.type.GoalStatusType;
import com.nhn.android.calendar.support.map.MapType;

import net.fortuna.ical4j.util.Strings;

/**
 * EventDetail
 * <p>
 * event Detail 정보 event의 상세 정보
 */
public class EventDetail implements DataModel, Cloneable {
    public long eventId;
    public String masterEmail = ""; // 공유자 email
    public String masterNickName = ""; // 공유자 nickname
    public String memoContent = ""; // 메모
    public String map = ""; // 지도
    public String scrapLink = ""; // 주소 링크
    public String scrapTitle = ""; // 주소 Title.
    public String shortUrl = ""; // Short URL
    public GoalStatusType goalStatus = GoalStatusType.NOT_YET; // 목표 완료 정도
    public String anniversaryDate; // 기념일 Event날짜. Anniversary Event 전용
    public MapType mapType = MapType.NONE; // 지도정보 유형
    /**
     * Boxed so a missing coordinate can be null, which ContentValues stores as a null column.
     */
    public Double mapLatitude; // 위도
    public Double mapLongitude; // 경도
    /**
     * -1 is the default when no location sid is set.
     */
    public int locationSid = -1;
    @Deprecated
    public String writer;

    @Override
    public EventDetail clone() {
        try {
            return (EventDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public boolean hasMap() {
        // Looks only at mapType, so a detail can carry coordinates and still report no map while
        // mapType is NONE.
        return mapType != MapType.NONE;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(Column.EVENT_ID.getColumnName(), this.eventId);
        values.put(Column.MASTER_EMAIL.getColumnName(), this.masterEmail);
        // ical4j's Strings.unquote strips surrounding double quotes, so a nickname given as "Kim"
        // with quotes is stored as Kim.
        values.put(Column.MASTER_NICK_NAME.getColumnName(), Strings.unquote(this.masterNickName));
        values.put(Column.MEMO_CONTENT.getColumnName(), this.memoContent);
        values.put(Column.MAP.getColumnName(), this.map);
        values.put(Column.SCRAP_LINK.getColumnName(), this.scrapLink);
        values.put(Column.SCRAP_TITLE.getColumnName(), this.scrapTitle);
        values.put(Column.WRITER.getColumnName(), this.writer);
        values.put(Column.SHORT_URL.getColumnName(), this.shortUrl);
        values.put(Column.GOAL_STATUS.getColumnName(), this.goalStatus.getDbCode());
        values.put(Column.ANNIVERSARY_DATE.getColumnName(), this.anniversaryDate);
        values.put(Column.MAP_TYPE.getColumnName(), this.mapType.getCode());
        values.put(Column.MAP_LATITUDE.getColumnName(), this.mapLatitude);
        values.put(Column.MAP_LONGITUDE.getColumnName(), this.mapLongitude);
        values.put(Column.LOCATION_SID.getColumnName(), this.locationSid);

        return values;
    }
}
