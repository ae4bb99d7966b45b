package com.nhn.android.calendar.core.mobile.database.todo.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport;
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoNotificationSchema;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TodoNotification implements DataModel {

    @JvmField
    public long todoId;

    @Nullable
    @JvmField
    public String scheduleTime;

    @Nullable
    @JvmField
    public AlarmType alarmType;

    @Nullable
    @JvmField
    public AlarmActionType actionType = AlarmActionType.POPUP;

    private AlarmActionType getActionType() {
        AlarmActionType safeActionType = actionType;
        if (safeActionType == null) {
            throw new IllegalStateException(("할 일 알림 actionType이 없습니다. todoId=" + todoId).toString());
        }
        return safeActionType;
    }

    @NotNull
    public TodoNotification copy() {
        TodoNotification copy = new TodoNotification();
        copy.todoId = this.todoId;
        copy.scheduleTime = this.scheduleTime;
        copy.alarmType = this.alarmType;
        copy.actionType = this.actionType;
        return copy;
    }

    @NotNull
    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(TodoNotificationSchema.Column.TODO_ID.getColumnName(), todoId);
        cv.put(TodoNotificationSchema.Column.SCHEDULE_TIME.getColumnName(), scheduleTime);
        cv.put(TodoNotificationSchema.Column.ACTION_TYPE.getColumnName(), getActionType().getDbCode());
        return cv;
    }

    public int getActionPosition() {
        return getActionType().getPosition();
    }

    @Nullable
    public String getScheduleTime() {
        return scheduleTime;
    }

    /**
     * A null scheduleTime throws, but text that fails to parse returns null, so callers must
     * handle both. For example, a stored 09:00 with an app zone of UTC+9 comes back as 18:00 on
     * the same day.
     */
    @Nullable
    public ZonedDateTime getScheduleZonedDateTime() {
        String safeScheduleTime = this.scheduleTime;
        if (safeScheduleTime == null) {
            throw new IllegalStateException(("할 일 알림 scheduleTime이 없습니다. todoId=" + todoId).toString());
        }
        LocalDateTime parsed = LocalDateTimeSupport.parseToLocalDateTimeOrNull(safeScheduleTime);
        if (parsed == null) {
            return null;
        }
        ZonedDateTime utcZoned = ZonedDateTime.of(parsed, ZoneOffset.UTC);
        return utcZoned.withZoneSameInstant(AppClock.getZone());
    }

    public void setActionTypeFromPosition(int position) {
        // Position 0 maps to POPUP, and every other value, including negatives, maps to MAIL.
        actionType = position == 0 ? AlarmActionType.POPUP : AlarmActionType.MAIL;
    }

}
