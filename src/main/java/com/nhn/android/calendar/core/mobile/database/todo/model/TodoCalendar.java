package com.nhn.android.calendar.core.mobile.database.todo.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarSchema;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.model.acl.ACLRole;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.core.model.category.CategoryColorType;
import com.nhn.android.calendar.core.model.sync.SyncModel;
import com.nhn.android.calendar.core.model.sync.SyncModelType;
import com.nhn.android.calendar.legacy.model.db.DataModel;

public class TodoCalendar extends SyncModel implements DataModel {

    private static final String SEPARATOR = "|";

    /**
     * Starts at 0 and is never put into ContentValues.
     */
    public long todoCalendarId = 0L;

    public int categoryColorId = CategoryColorType.COLOR_DEFAULT_ID;

    public String calendarName;
    public String calendarPath;
    public CalendarType calendarType;
    public String domainName;
    public String domainId;
    public ACLRole aclRole;
    public AlarmActionType actionType;
    public boolean openYn = false;
    public String openUrl;
    public String ownerId;
    public String ownerName;
    public String description;
    public String timeZone;
    public boolean shareYn = false;
    public String syncToken;
    /**
     * Starts true, unlike openYn and shareYn.
     */
    public boolean visibleYn = true;
    public String ctag;
    public int sortOrder;
    public String createDate;

    public TodoCalendar() {
        super(SyncModelType.TODO_CALENDAR);
    }

    @Override
    public ContentValues toContentValues() {
        // A fresh map per call, so fields left out here (id, owner name, description, time zone)
        // are absent rather than null.
        ContentValues cv = new ContentValues();
        cv.put(TodoCalendarSchema.Column.CATEGORY_COLOR_ID.getColumnName(), categoryColorId);
        cv.put(TodoCalendarSchema.Column.CALENDAR_NAME.getColumnName(), calendarName);
        cv.put(TodoCalendarSchema.Column.CALENDAR_PATH.getColumnName(), calendarPath);
        // calendarType, aclRole and actionType are dereferenced here, so all three must be set
        // before the call. Otherwise a NullPointerException escapes.
        cv.put(TodoCalendarSchema.Column.CALENDAR_TYPE.getColumnName(), calendarType.getDbCode());
        cv.put(TodoCalendarSchema.Column.DOMAIN_NAME.getColumnName(), domainName);
        cv.put(TodoCalendarSchema.Column.DOMAIN_ID.getColumnName(), domainId);
        // The role is stored as its role id under the GRADE_CODE column.
        cv.put(TodoCalendarSchema.Column.GRADE_CODE.getColumnName(), aclRole.getRoleId());
        cv.put(TodoCalendarSchema.Column.ACTION_TYPE.getColumnName(), actionType.getDbCode());
        cv.put(TodoCalendarSchema.Column.OPEN_YN.getColumnName(), openYn);
        cv.put(TodoCalendarSchema.Column.OPEN_URL.getColumnName(), openUrl);
        cv.put(TodoCalendarSchema.Column.OWNER_ID.getColumnName(), ownerId);
        cv.put(TodoCalendarSchema.Column.SHARE_YN.getColumnName(), shareYn);
        cv.put(TodoCalendarSchema.Column.SYNC_TOKEN.getColumnName(), syncToken);
        cv.put(TodoCalendarSchema.Column.CTAG.getColumnName(), ctag);
        cv.put(TodoCalendarSchema.Column.SORT_ORDER.getColumnName(), sortOrder);
        cv.put(TodoCalendarSchema.Column.CREATE_DATE.getColumnName(), createDate);
        cv.put(TodoCalendarSchema.Column.VISIBLE_YN.getColumnName(), visibleYn);
        return cv;
    }

    @Override
    public TodoCalendar clone() {
        // Fresh instance from the constructor. Every field declared here is copied, enums and
        // strings by reference.
        TodoCalendar calendar = new TodoCalendar();
        calendar.todoCalendarId = todoCalendarId;
        calendar.categoryColorId = categoryColorId;
        calendar.calendarName = calendarName;
        calendar.calendarPath = calendarPath;
        calendar.calendarType = calendarType;
        calendar.domainName = domainName;
        calendar.domainId = domainId;
        calendar.aclRole = aclRole;
        calendar.actionType = actionType;
        calendar.openYn = openYn;
        calendar.openUrl = openUrl;
        calendar.ownerId = ownerId;
        calendar.ownerName = ownerName;
        calendar.description = description;
        calendar.timeZone = timeZone;
        calendar.shareYn = shareYn;
        calendar.syncToken = syncToken;
        calendar.visibleYn = visibleYn;
        calendar.ctag = ctag;
        calendar.sortOrder = sortOrder;
        calendar.createDate = createDate;
        return calendar;
    }

    public String getDisplayName() {
        // For example, domainId "12" and name "Team" give "@Team", and domainId "0" gives "Team".
        // A null name comes out as "null".
        return (hasNonZeroDomainId() ? "@" : "") + calendarName;
    }

    /**
     * Yields true only when domainId parses as a nonzero long. Long.parseLong throws
     * NumberFormatException for null, empty, non-numeric or out-of-range text, and that exception
     * is caught and yields false.
     */
    public boolean hasNonZeroDomainId() {
        boolean has;
        try {
            // The local variable shadows the field; only the parsed number is compared.
            long domainId = Long.parseLong(this.domainId);
            has = domainId != 0;
        } catch (NumberFormatException e) {
            has = false;
        }
        return has;
    }

    @Override
    public String toString() {
        // Builds id|name|path|roleId, e.g. "7|Work|/w|3". aclRole must be non-null or this throws.
        StringBuilder builder = new StringBuilder();
        builder.append(todoCalendarId);
        builder.append(SEPARATOR);
        builder.append(calendarName);
        builder.append(SEPARATOR);
        builder.append(calendarPath);
        builder.append(SEPARATOR);
        builder.append(aclRole.getRoleId());
        return builder.toString();
    }
}
