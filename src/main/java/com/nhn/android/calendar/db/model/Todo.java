package com.nhn.android.calendar.db.model;

import android.content.ContentValues;
import android.text.TextUtils;

import com.nhn.android.calendar.db.schema.TodoSchema;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleJointType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.SyncModelType;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.schedule.CalendarUIResource;

public class Todo extends SyncModel implements DataModel, CalendarUIResource {
    public long calendarId;
    public long todoId;

    public String todoPath;
    public long todoGroupId;
    public String todoServerId;

    public String content;
    public String todoDescription;

    public int svcId;

    public String startDatetime;
    /**
     * The date getters parse this as yyyyMMdd; getEnd returns null when it is null or empty.
     */
    public String endDatetime;

    public TodoCompleteType completeType = TodoCompleteType.TODO;
    public TodoImportantType importantType = TodoImportantType.NORMAL;
    public RepeatCompositionType repeatCompositionType = RepeatCompositionType.NONE;
    /**
     * getRepeatEndDate parses this with the pattern yyyy-MM-dd HH:mm:ss, so it must hold a full
     * date and time.
     */
    public String repeatEndYmd;

    public String scrapTitle;
    public String scrapLink;

    /**
     * ContentValues stores this boolean as it is under NOTI_YN.
     */
    public boolean notiYn;
    public int notiType;
    public String notiDatetime;

    public String registerDatetime;

    public String modifyUserId;
    public String modifyName;
    public String modifyDatetime;

    public String assigneeUserId;
    public String assigneeName;

    public String masterUserId;
    public String masterName;
    public String masterEmail;

    public String groupName;
    /**
     * Starts empty rather than null, so toContentValues writes an empty string when nothing sets
     * it.
     */
    public String createDate = "";

    public String lastSyncDatetime;
    public String eTag;

    /**
     * deleted is copied by neither clone nor toContentValues; excluded is cloned but, like
     * sortOrder and groupName, is not written to ContentValues.
     */
    public boolean deleted;
    public boolean excluded;

    public int sortOrder;

    public Todo() {
        super(SyncModelType.TODO);
    }

    @Override
    public Todo clone() {
        Todo newTodo = new Todo();
        newTodo.todoId = this.todoId;
        newTodo.calendarId = this.calendarId;
        newTodo.todoGroupId = this.todoGroupId;
        newTodo.todoServerId = this.todoServerId;
        newTodo.todoPath = this.todoPath;
        newTodo.content = this.content;
        newTodo.todoDescription = this.todoDescription;
        newTodo.svcId = this.svcId;
        newTodo.startDatetime = this.startDatetime;
        newTodo.endDatetime = this.endDatetime;
        newTodo.completeType = this.completeType;
        newTodo.importantType = this.importantType;
        newTodo.repeatCompositionType = this.repeatCompositionType;
        newTodo.repeatEndYmd = this.repeatEndYmd;
        newTodo.scrapTitle = this.scrapTitle;
        newTodo.scrapLink = this.scrapLink;
        newTodo.notiYn = this.notiYn;
        newTodo.notiType = this.notiType;
        newTodo.notiDatetime = this.notiDatetime;
        newTodo.registerDatetime = this.registerDatetime;
        newTodo.modifyUserId = this.modifyUserId;
        newTodo.modifyName = this.modifyName;
        newTodo.modifyDatetime = this.modifyDatetime;
        newTodo.assigneeUserId = this.assigneeUserId;
        newTodo.assigneeName = this.assigneeName;
        newTodo.masterUserId = this.masterUserId;
        newTodo.masterName = this.masterName;
        newTodo.masterEmail = this.masterEmail;
        newTodo.excluded = this.excluded;
        newTodo.sortOrder = this.sortOrder;
        newTodo.groupName = this.groupName;
        newTodo.createDate = this.createDate;
        newTodo.lastSyncDatetime = this.lastSyncDatetime;
        newTodo.eTag = this.eTag;
        return newTodo;
    }

    /**
     * Only DONE counts as completed; every other complete type reads as open.
     */
    @Override
    public boolean isCompleted() {
        return completeType == TodoCompleteType.DONE;
    }

    @Override
    public ScheduleType getType() {
        return ScheduleType.TODO;
    }

    @Override
    public EventDateType getDateType() {
        return EventDateType.SOLAR;
    }

    @Override
    public long getCalendarId() {
        return calendarId;
    }

    @Override
    public long getKey() {
        return todoId;
    }

    /**
     * A null modifyDatetime gives a Datetime from the no-argument constructor, so the string
     * parser is never handed null.
     */
    @Override
    public Datetime getModifiedDate() {
        if (modifyDatetime == null) {
            return new Datetime();
        }
        return new Datetime(modifyDatetime);
    }

    /**
     * These overrides return fixed values independent of the fields: color id 0, no place, not
     * private, not waiting, not modified, writable, not an appointment, sticker id 1.
     */
    @Override
    public int getCategoryColorId() {
        return 0;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getScheduleId() {
        return todoServerId;
    }

    @Override
    public String getPlace() {
        return null;
    }

    @Override
    public boolean isPrivate() {
        return false;
    }

    @Override
    public boolean isWait() {
        return false;
    }

    /**
     * Only REPEAT counts as repeating; NONE and any other composition type do not.
     */
    @Override
    public boolean isRepetitive() {
        return repeatCompositionType == RepeatCompositionType.REPEAT;
    }

    @Override
    public boolean isModified() {
        return false;
    }

    @Override
    public boolean isWritable() {
        return true;
    }

    @Override
    public boolean isAppointment() {
        return false;
    }

    @Override
    public int getStickerId() {
        return 1;
    }

    @Override
    public Datetime getStart() {
        return new Datetime(endDatetime, "yyyyMMdd");
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either one returns null here instead of
     * reaching the parser.
     */
    @Override
    public Datetime getEnd() {
        if (TextUtils.isEmpty(endDatetime)) {
            return null;
        }
        else {
            return new Datetime(endDatetime, "yyyyMMdd");
        }
    }

    /**
     * Formats the parsed end with formatMonthDotDayPadded, or returns "" when getEnd gives null.
     */
    public String getEndDateString() {
        Datetime end = getEnd();
        return end == null ? "" : end.formatMonthDotDayPadded();
    }

    @Override
    public Datetime getStart(boolean isFull) {
        return new Datetime(endDatetime, "yyyyMMdd");
    }

    @Override
    public Datetime getEnd(boolean isFull) {
        return new Datetime(endDatetime, "yyyyMMdd");
    }

    /**
     * Returns null for a null or empty repeatEndYmd, so callers must check before using the date.
     */
    public Datetime getRepeatEndDate() {
        if (TextUtils.isEmpty(repeatEndYmd)) {
            return null;
        }
        return new Datetime(repeatEndYmd, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public String getSelectedDate() {
        return null;
    }

    public void toggleComplete() {
        if (this.completeType == TodoCompleteType.DONE) {
            this.completeType = TodoCompleteType.TODO;
        }
        else {
            this.completeType = TodoCompleteType.DONE;
        }
    }

    public ScheduleJointType getJointType() {
        return null;
    }

    public boolean isAllDay() {
        return false;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(TodoSchema.Column.TODO_CALENDAR_ID.getColumnName(), calendarId);
        values.put(TodoSchema.Column.TODO_GROUP_SERVER_ID.getColumnName(), todoGroupId);
        values.put(TodoSchema.Column.TODO_SERVER_ID.getColumnName(), todoServerId);
        values.put(TodoSchema.Column.TODO_PATH.getColumnName(), todoPath);
        values.put(TodoSchema.Column.TODO_CONTENT.getColumnName(), content);
        values.put(TodoSchema.Column.TODO_DESCRIPTION.getColumnName(), todoDescription);
        values.put(TodoSchema.Column.SVC_ID.getColumnName(), svcId);
        values.put(TodoSchema.Column.START_DATETIME.getColumnName(), startDatetime);
        values.put(TodoSchema.Column.END_DATETIME.getColumnName(), endDatetime);
        values.put(TodoSchema.Column.COMPLETE_TYPE.getColumnName(), completeType.getCode());
        values.put(TodoSchema.Column.IMPORTANT_TYPE.getColumnName(), importantType.getCode());
        values.put(TodoSchema.Column.REPEAT_COMPOSITION_TYPE.getColumnName(), repeatCompositionType.getDbCode());
        values.put(TodoSchema.Column.REPEAT_END_YMD.getColumnName(), repeatEndYmd);
        values.put(TodoSchema.Column.SCRAP_TITLE.getColumnName(), scrapTitle);
        values.put(TodoSchema.Column.SCRAP_LINK.getColumnName(), scrapLink);
        values.put(TodoSchema.Column.NOTI_YN.getColumnName(), notiYn);
        values.put(TodoSchema.Column.NOTI_TYPE.getColumnName(), notiType);
        values.put(TodoSchema.Column.NOTI_DATETIME.getColumnName(), notiDatetime);
        values.put(TodoSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        values.put(TodoSchema.Column.MODIFY_USER_ID.getColumnName(), modifyUserId);
        values.put(TodoSchema.Column.MODIFY_NAME.getColumnName(), modifyName);
        values.put(TodoSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);
        values.put(TodoSchema.Column.ASSIGNEE_USER_ID.getColumnName(), assigneeUserId);
        values.put(TodoSchema.Column.ASSIGNEE_NAME.getColumnName(), assigneeName);
        values.put(TodoSchema.Column.MASTER_USER_ID.getColumnName(), masterUserId);
        values.put(TodoSchema.Column.MASTER_NAME.getColumnName(), masterName);
        values.put(TodoSchema.Column.MASTER_EMAIL.getColumnName(), masterEmail);
        values.put(TodoSchema.Column.CREATE_DATE.getColumnName(), createDate);
        values.put(TodoSchema.Column.LAST_SYNC_DATETIME.getColumnName(), lastSyncDatetime);
        values.put(TodoSchema.Column.E_TAG.getColumnName(), eTag);

        return values;
    }

    @Override
    public String toString() {
        return "todoId:" + todoId + "/" + "todoCalendarId:" + calendarId + "/" + "todoGroupId:" + todoGroupId;
    }
}
