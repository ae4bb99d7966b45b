/*
 * Reads the cursor's current row into a new Calendar object. Every column is located by its
 * CalendarSchema.Column ordinal, so the query's projection must list the columns in that enum's
 * order starting at index 0. Integer codes are mapped to enum or role objects through their
 * factory methods. Yes/no flags are turned into booleans, and all other values are copied
 * unchanged.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.ACLRole;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.schema.CalendarSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.CalendarType;

public class CalendarConverter implements Converter<Calendar> {

    @Override
    public Calendar populate(Cursor cursor) {
        Calendar calendar = new Calendar();
        calendar.calendarId = cursor.getLong(CalendarSchema.Column.CALENDAR_ID.ordinal());
        calendar.path = cursor.getString(CalendarSchema.Column.CALENDAR_PATH.ordinal());
        calendar.name = cursor.getString(CalendarSchema.Column.CALENDAR_NAME.ordinal());
        calendar.description = cursor.getString(CalendarSchema.Column.CALENDAR_DESC.ordinal());
        calendar.colorId = cursor.getInt(CalendarSchema.Column.CALENDAR_COLOR_ID.ordinal());
        // The calendar type is stored as an int code and resolved by CalendarType.get.
        calendar.type = CalendarType.get(cursor.getInt(CalendarSchema.Column.CALENDAR_TYPE.ordinal()));
        // Flag columns hold integers; only exactly 1 counts as true, so any other value gives
        // false.
        calendar.shared = cursor.getInt(CalendarSchema.Column.SHARE_YN.ordinal()) == 1;
        // The permission grade code becomes an ACLRole through ACLRole.of.
        calendar.role = ACLRole.of(cursor.getInt(CalendarSchema.Column.GRADE_CODE.ordinal()));
        calendar.sortOrder = cursor.getInt(CalendarSchema.Column.SORT_ORDER.ordinal());
        calendar.visible = cursor.getInt(CalendarSchema.Column.VISIBLE_YN.ordinal()) == 1;
        // Unlike the other coded fields, the alarm action is stored as a string and resolved by
        // AlarmActionType.get.
        calendar.alarmActionType = AlarmActionType.get(cursor.getString(CalendarSchema.Column.ACTION_TYPE.ordinal()));
        // Both notification times stay as raw strings and are not parsed here.
        calendar.scheduleNotiTime = cursor.getString(CalendarSchema.Column.SCHEDULE_NOTI_TIME.ordinal());
        calendar.anniversaryNotiTime = cursor.getString(CalendarSchema.Column.ANNIVERSARY_NOTI_TIME.ordinal());
        calendar.defaultCalendar = cursor.getInt(CalendarSchema.Column.DEFAULT_CALENDAR_YN.ordinal()) == 1;
        calendar.domainCalendar = cursor.getInt(CalendarSchema.Column.IS_DOMAIN_CALENDAR.ordinal()) == 1;
        calendar.ownerId = cursor.getString(CalendarSchema.Column.OWNER_ID.ordinal());
        calendar.timetable = cursor.getInt(CalendarSchema.Column.IS_TIME_TABLE.ordinal()) == 1;
        calendar.openUrl = cursor.getString(CalendarSchema.Column.OPEN_URL.ordinal());
        calendar.open = cursor.getInt(CalendarSchema.Column.OPEN_YN.ordinal()) == 1;
        calendar.domainName = cursor.getString(CalendarSchema.Column.DOMAIN_NAME.ordinal());
        calendar.domainId = cursor.getString(CalendarSchema.Column.DOMAIN_ID.ordinal());
        calendar.importId = cursor.getString(CalendarSchema.Column.IMPORT_ID.ordinal());
        calendar.ctag = cursor.getString(CalendarSchema.Column.C_TAG.ordinal());
        calendar.ownerName = cursor.getString(CalendarSchema.Column.OWNER_NAME.ordinal());
        calendar.ownerMail = cursor.getString(CalendarSchema.Column.OWNER_MAIL.ordinal());
        // The account id is read as an int, while the calendar id is a long.
        calendar.accountId = cursor.getInt(CalendarSchema.Column.ACCOUNT_ID.ordinal());
        calendar.syncToken = cursor.getString(CalendarSchema.Column.SYNC_TOKEN.ordinal());
        calendar.createDate = cursor.getString(CalendarSchema.Column.CREATE_DATE.ordinal());
        return calendar;
    }
}
