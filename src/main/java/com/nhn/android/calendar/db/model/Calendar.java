/*
 * Models one calendar row: its server path and name, display settings, the viewer's ACLRole,
 * sharing state, domain and account data, and sync tokens. Permission checks go through the role,
 * and this calendar's domain and shared flags are passed to ACLRole.hasAuth, so the same role can
 * grant different rights on different calendars. toContentValues writes every persisted field
 * except calendarId, which is not among the written columns.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.schema.CalendarSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.CalendarScope;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.SyncModelType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import org.apache.commons.lang3.StringUtils;

public class Calendar extends SyncModel implements DataModel {
    /**
     * These are negative sentinel ids, and calendarId defaults to ID_INVALID.
     */
    public static final long ID_INVALID = -1L;
    public static final long ID_ALL = -9L;
    public static final long ID_HOLIDAY = -10L;
    private static final String SEPARATOR = "|";

    public long calendarId = ID_INVALID;
    public String path;
    public String name;
    public String description;
    public int colorId = CategoryColorType.COLOR_DEFAULT_ID;
    public CalendarType type = CalendarType.NORMAL;
    /**
     * New instances default to the MASTER role, so they hold the widest rights until role is
     * overwritten.
     */
    public ACLRole role = ACLRole.MASTER;
    public boolean shared;
    public int sortOrder;
    public boolean visible = true;
    public AlarmActionType alarmActionType = AlarmActionType.POPUP;
    public String scheduleNotiTime;
    public String anniversaryNotiTime;
    public boolean defaultCalendar;
    public String ownerId;
    public String ownerName;
    public String ownerMail;
    public boolean timetable = false;
    public String openUrl;
    public boolean open;
    public String domainId;
    public String domainName;
    public boolean domainCalendar;
    public String importId;
    public String ctag;

    /**
     * Computed lazily from the whole object by initScope, and getNameWithPrefix fills it in on
     * first use.
     */
    public CalendarScope scope;

    /**
     * Left at 0 unless set, and hasAccount treats only positive ids as a linked account.
     */
    public int accountId = 0;
    public String syncToken;
    public String createDate;

    public Calendar() {
        super(SyncModelType.CALENDAR);
    }

    public String getNameWithDomainMark() {
        return (domainCalendar ? "@" : "") + name;
    }

    /**
     * The prefix is added only when it is non-empty and not already at the start of the name, so a
     * name that already carries it comes back unchanged instead of getting the prefix twice. Once
     * scope is computed it is not refreshed if fields change later.
     */
    public String getNameWithPrefix() {
        if (scope == null) {
            initScope();
        }
        if (!TextUtils.isEmpty(scope.getCalendarPrefix()) && !name.startsWith(scope.getCalendarPrefix())) {
            return scope.getCalendarPrefix() + name;
        }
        return name;
    }

    @Nullable
    public Datetime getCreateDatetime() {
        if (createDate == null) {
            return null;
        }

        // createDate is read as a UTC timestamp in the form yyyy-MM-dd'T'HH:mm:ss'Z' and shifted
        // into the app's current time zone, while a null string returns null before any parsing.
        return new Datetime(createDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimezoneUtils.getUtcTimezone())
                .setTimeZone(CalendarTime.getInstance().getCurrentTimeZone());
    }

    /**
     * The calendar's flags change the answer: a MASTER on a shared or domain calendar lacks
     * CALENDAR_DELETE, and on a domain calendar no role gets CALENDAR_INVITE.
     */
    public boolean hasAuth(ACLAuth aclAuth) {
        return role.hasAuth(aclAuth, isDomainCalendar(), shared);
    }

    /**
     * True when either notification time is non-null and non-empty.
     */
    public boolean hasNotiTime() {
        return StringUtils.isNotEmpty(anniversaryNotiTime) || StringUtils.isNotEmpty(scheduleNotiTime);
    }

    public void initScope() {
        scope = CalendarScope.valueOf(this);
    }

    public boolean isSubscribedAndNotOpen() {
        return isSubscribed() && !open;
    }

    public boolean isLimitedAccess() {
        // 위임, 단순조회, 또는 공유되지 않은 준회원 캘린더인 경우 제약 조건이 있음.
        return role == ACLRole.DELEGATER || role == ACLRole.ONLY_INQUIRY || (role == ACLRole.ASSOCIATE && !shared);
    }

    public boolean hasAccount() {
        return accountId > 0;
    }

    /**
     * Passes role explicitly because ACLRole.isInquiryOnly tests its argument, not the receiver.
     */
    public boolean isInquiryOnly() {
        return role.isInquiryOnly(role);
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public boolean isMaster() {
        return role == ACLRole.MASTER;
    }

    public boolean hasAlarm() {
        return alarmActionType != AlarmActionType.NONE;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(CalendarSchema.Column.CALENDAR_PATH.getColumnName(), path);
        contentValues.put(CalendarSchema.Column.CALENDAR_NAME.getColumnName(), name);
        contentValues.put(CalendarSchema.Column.CALENDAR_DESC.getColumnName(), description);
        contentValues.put(CalendarSchema.Column.CALENDAR_COLOR_ID.getColumnName(), colorId);
        // Enum fields are stored as their db codes and the role as its numeric id, not as enum
        // names.
        contentValues.put(CalendarSchema.Column.CALENDAR_TYPE.getColumnName(), type.getDbCode());
        contentValues.put(CalendarSchema.Column.SHARE_YN.getColumnName(), shared);
        contentValues.put(CalendarSchema.Column.GRADE_CODE.getColumnName(), role.getRoleId());
        contentValues.put(CalendarSchema.Column.SORT_ORDER.getColumnName(), sortOrder);
        contentValues.put(CalendarSchema.Column.VISIBLE_YN.getColumnName(), visible);
        contentValues.put(CalendarSchema.Column.ACTION_TYPE.getColumnName(), alarmActionType.getDbCode());
        contentValues.put(CalendarSchema.Column.SCHEDULE_NOTI_TIME.getColumnName(), scheduleNotiTime);
        contentValues.put(CalendarSchema.Column.ANNIVERSARY_NOTI_TIME.getColumnName(), anniversaryNotiTime);
        contentValues.put(CalendarSchema.Column.DEFAULT_CALENDAR_YN.getColumnName(), defaultCalendar);
        contentValues.put(CalendarSchema.Column.OWNER_ID.getColumnName(), ownerId);
        contentValues.put(CalendarSchema.Column.IS_TIME_TABLE.getColumnName(), timetable);
        contentValues.put(CalendarSchema.Column.OPEN_URL.getColumnName(), openUrl);
        contentValues.put(CalendarSchema.Column.OPEN_YN.getColumnName(), open);
        contentValues.put(CalendarSchema.Column.DOMAIN_NAME.getColumnName(), domainName);
        contentValues.put(CalendarSchema.Column.DOMAIN_ID.getColumnName(), domainId);
        contentValues.put(CalendarSchema.Column.IS_DOMAIN_CALENDAR.getColumnName(), domainCalendar);
        contentValues.put(CalendarSchema.Column.IMPORT_ID.getColumnName(), importId);
        contentValues.put(CalendarSchema.Column.C_TAG.getColumnName(), ctag);
        contentValues.put(CalendarSchema.Column.OWNER_NAME.getColumnName(), ownerName);
        contentValues.put(CalendarSchema.Column.OWNER_MAIL.getColumnName(), ownerMail);
        contentValues.put(CalendarSchema.Column.ACCOUNT_ID.getColumnName(), accountId);
        contentValues.put(CalendarSchema.Column.SYNC_TOKEN.getColumnName(), syncToken);
        contentValues.put(CalendarSchema.Column.CREATE_DATE.getColumnName(), createDate);

        return contentValues;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces id|name|path|description|roleId|TYPE, for example 12|Work|/p|null|1|NORMAL, and
        // any null field prints as null.
        builder.append(calendarId).append(SEPARATOR);
        builder.append(name).append(SEPARATOR);
        builder.append(path).append(SEPARATOR);
        builder.append(description).append(SEPARATOR);
        builder.append(role.getRoleId()).append(SEPARATOR);
        builder.append(type.name());

        return builder.toString();
    }

    public boolean isReadOnlyOrInquiry() {
        return role.isReadOnlyOrInquiryOnly();
    }

    public boolean isReservationReadOnly() {
        // All three must hold: the calendar is of the reservation type, the role is ASSOCIATE, and
        // the calendar is not open.
        return type == CalendarType.RESERVATION && role == ACLRole.ASSOCIATE && !open;
    }

    public boolean isSubscribed() {
        return role == ACLRole.SUBSCRIBER;
    }

    public boolean isTimetable() {
        return type == CalendarType.TIMETABLE;
    }

    public boolean isDomainCalendar() {
        return domainCalendar;
    }
}
