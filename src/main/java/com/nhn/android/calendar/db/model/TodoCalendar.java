package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.TodoCalendarSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.SyncModelType;

public class TodoCalendar extends SyncModel implements DataModel {
    /**
     * Used only by toString to join its four parts.
     */
    private static final String separator = "|";

    /**
     * Starts at 0. clone and toCalendar carry it, but toContentValues never writes it, so the row
     * key is handled outside this model.
     */
    public long calendarId = 0;
    public CalendarType calendarType;
    public String calendarName;
    public String calendarPath;
    public int categoryColorId = CategoryColorType.COLOR_DEFAULT_ID;
    public ACLRole aclRole;
    public AlarmActionType alarmActionType;
    public boolean open = false;
    public String openUrl;
    public String ownerId;
    public boolean share = false;
    public String domainId;
    public String domainName;
    public String syncToken;
    public boolean visible = true;
    public String ctag;

    public TodoCalendar() {
        super(SyncModelType.TODO_CALENDAR);
    }

    @Override
    public TodoCalendar clone() {
        TodoCalendar cal = new TodoCalendar();
        cal.calendarId = calendarId;
        cal.categoryColorId = categoryColorId;
        cal.calendarName = calendarName;
        cal.calendarPath = calendarPath;
        cal.calendarType = calendarType;
        cal.domainName = domainName;
        cal.domainId = domainId;
        cal.aclRole = aclRole;
        cal.alarmActionType = alarmActionType;
        cal.open = open;
        cal.openUrl = openUrl;
        cal.ownerId = ownerId;
        cal.share = share;
        cal.syncToken = syncToken;
        cal.visible = visible;
        cal.ctag = ctag;
        return cal;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(TodoCalendarSchema.Column.CATEGORY_COLOR_ID.getColumnName(), categoryColorId);
        values.put(TodoCalendarSchema.Column.CALENDAR_NAME.getColumnName(), calendarName);
        values.put(TodoCalendarSchema.Column.CALENDAR_PATH.getColumnName(), calendarPath);
        values.put(TodoCalendarSchema.Column.CALENDAR_TYPE.getColumnName(), calendarType.getDbCode());

        values.put(TodoCalendarSchema.Column.DOMAIN_NAME.getColumnName(), domainName);
        values.put(TodoCalendarSchema.Column.DOMAIN_ID.getColumnName(), domainId);
        values.put(TodoCalendarSchema.Column.GRADE_CODE.getColumnName(), aclRole.getRoleId());
        values.put(TodoCalendarSchema.Column.ACTION_TYPE.getColumnName(), alarmActionType.getDbCode());

        values.put(TodoCalendarSchema.Column.OPEN_YN.getColumnName(), open);
        values.put(TodoCalendarSchema.Column.OPEN_URL.getColumnName(), openUrl);
        values.put(TodoCalendarSchema.Column.OWNER_ID.getColumnName(), ownerId);
        values.put(TodoCalendarSchema.Column.SHARE_YN.getColumnName(), share);

        values.put(TodoCalendarSchema.Column.SYNC_TOKEN.getColumnName(), syncToken);
        values.put(TodoCalendarSchema.Column.VISIBLE_YN.getColumnName(), visible);
        values.put(TodoCalendarSchema.Column.CTAG.getColumnName(), ctag);

        return values;
    }

    public String getDisplayName() {
        return (isShared() ? "@" : "") + calendarName;
    }

    public boolean isShared() {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric input, so any
        // such domainId counts as not shared, and so does "0".
        try {
            return Long.parseLong(domainId) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds a partial projection for calendar lists. visible is forced to true whatever
     * this.visible holds, and the type is forced to NEWTODO. sortOrder Integer.MAX_VALUE - 1
     * places it after calendars with smaller orders in an ascending sort. Path, role, owner and
     * sync fields are not carried over.
     */
    public Calendar toCalendar() {
        Calendar calendar = new Calendar();

        calendar.name = calendarName;
        calendar.calendarId = calendarId;
        calendar.visible = true;
        calendar.colorId = categoryColorId;
        calendar.sortOrder = Integer.MAX_VALUE - 1;
        calendar.type = CalendarType.NEWTODO;
        calendar.domainCalendar = isShared();
        calendar.domainName = domainName;
        calendar.domainId = domainId;

        return calendar;
    }

    @Override
    public String toString() {
        // Produces id|name|path|roleId. For example, id 7, name "Work" and path "p" give
        // "7|Work|p|" followed by the role id. aclRole must be non-null.
        StringBuilder sb = new StringBuilder();
        sb.append(calendarId);
        sb.append(separator);
        sb.append(calendarName);
        sb.append(separator);
        sb.append(calendarPath);
        sb.append(separator);
        sb.append(aclRole.getRoleId());

        return sb.toString();
    }
}
