package com.nhn.android.calendar.core.mobile.database.todo.model;

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import kotlin.jvm.JvmField;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 할 일 정보.
 */
public final class TodoData {

    @NotNull
    @JvmField
    public Todo todo = new Todo();

    @Nullable
    @JvmField
    public TodoCalendar calendar;

    @Nullable
    @JvmField
    public TodoGroup group;

    @Nullable
    @JvmField
    public TodoRepetition repetition;

    @Nullable
    @JvmField
    public TodoNotification notification;

    /**
     * 할 일, 캘린더, 그룹 정보를 복사한 copy 생성.
     *
     * @return 정보가 복사된 copy
     */
    @NotNull
    public TodoData copy() {
        TodoData temp = new TodoData();

        temp.todo = todo.clone();

        if (calendar != null) {
            temp.calendar = calendar.clone();
        }

        if (group != null) {
            temp.group = group.copy();
        }

        return temp;
    }

    public int getNotificationPosition() {
        if (notification == null) {
            throw new NullPointerException("할 일 알림 정보가 없습니다. todoId=" + todo.todoId);
        }
        return notification.getActionPosition();
    }

    public long getTodoId() {
        return todo.todoId;
    }

    @NotNull
    public Todo getTodo() {
        return todo;
    }

    @Nullable
    public TodoNotification getNotification() {
        return notification;
    }

    public boolean hasNotification() {
        return notification != null;
    }

    public void setNotificationAction(int position) {
        if (notification == null) {
            throw new NullPointerException("할 일 알림 정보가 없습니다. todoId=" + todo.todoId);
        }
        notification.setActionTypeFromPosition(position);
    }

    public void setTodoDateTimes(@Nullable String assigneeUserId, @Nullable String assigneeName) {
        todo.assigneeUserId = assigneeUserId;
        todo.assigneeName = assigneeName;
    }

    public void setCalendar(@Nullable Calendar calendar) {
        this.calendar = new TodoCalendar();
        if (calendar == null) {
            throw new NullPointerException("할 일 캘린더 정보가 없습니다. todoId=" + todo.todoId);
        }
        this.calendar.todoCalendarId = calendar.calendarId;
        this.calendar.categoryColorId = calendar.colorId;
        this.calendar.calendarName = calendar.name;
        this.calendar.calendarPath = calendar.path;
        this.calendar.calendarType = calendar.calendarType;
        this.calendar.domainName = calendar.domainName;
        this.calendar.domainId = calendar.domainId;
        this.calendar.aclRole = calendar.aclRole;
        this.calendar.actionType = calendar.actionType;
        this.calendar.openYn = calendar.isOpen;
        this.calendar.openUrl = calendar.openUrl;
        this.calendar.ownerId = calendar.ownerId;
        this.calendar.shareYn = calendar.isShared;
        this.calendar.syncToken = calendar.syncToken;
        this.calendar.visibleYn = calendar.isVisible;
        this.calendar.ctag = calendar.cTag;
    }

    /**
     * description must not be null. The stored text is the result of StringsKt.trim on it, not the
     * raw argument.
     */
    public void setDescription(@Nullable String description) {
        if (description == null) {
            throw new NullPointerException("할 일 설명이 없습니다. todoId=" + todo.todoId);
        }
        todo.todoDescription = StringsKt.trim((CharSequence) description).toString();
    }

    public void setRepetition(@Nullable TodoRepetition repetition) {
        this.repetition = repetition;
    }

}
