package com.nhn.android.calendar.sync.flow.schedule.calendar;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

import org.apache.commons.lang3.StringUtils;

public class TodoCalendarDbUpdater extends CalendarDbUpdater<TodoCalendar> {

    private TodoCalendarBO todoCalendarBo = new TodoCalendarBO();

    private boolean hasSameSyncToken(TodoCalendar existing, ScheduleSyncParams params) {
        // StringUtils.equals treats two nulls as equal. Example: when the stored ctag and the
        // params token match, update writes nothing.
        return StringUtils.equals(existing.ctag, params.getSyncToken());
    }

    private void copyToTodo(@NonNull TodoCalendar todo, Calendar serverCalendar) {
        todo.categoryColorId = serverCalendar.colorId;
        todo.calendarName = serverCalendar.name;
        todo.calendarPath = serverCalendar.path;
        // The type is fixed to NEWTODO whatever the server calendar's type field holds.
        todo.calendarType = CalendarType.NEWTODO;
        todo.domainName = serverCalendar.domainName;
        todo.domainId = serverCalendar.domainId;
        todo.aclRole = serverCalendar.role;
        todo.alarmActionType = serverCalendar.alarmActionType;
        todo.open = serverCalendar.open;
        todo.openUrl = serverCalendar.openUrl;
        todo.ownerId = serverCalendar.ownerId;
        todo.share = serverCalendar.shared;
        // syncToken comes from the server calendar, and ctag is not set here because
        // updateSyncInfo writes it separately.
        todo.syncToken = serverCalendar.syncToken;
    }

    @Override
    long insert(ScheduleSyncParams params) {
        TodoCalendar todo = new TodoCalendar();
        copyToTodo(todo, params.getServerCalendar());
        return todoCalendarBo.addCalendar(todo);
    }

    @Override
    void beforeSave(ScheduleSyncParams params) {
    }

    @Override
    void afterSave(long calendarId, ScheduleSyncParams params) {
    }

    @Override
    public void updateSyncInfo(long calendarId, ScheduleSyncParams params, String syncToken) {
        // The syncToken argument is not stored, and only the params token is written as the ctag.
        todoCalendarBo.updateCalendarCtag(params.getSyncToken(), calendarId);
    }

    @Override
    TodoCalendar findExisting(Calendar local) {
        return todoCalendarBo.getCalendarByKey(local.path);
    }

    @Override
    boolean needsInsert(TodoCalendar existing, ScheduleSyncParams params) {
        return existing == null;
    }

    @Override
    long update(TodoCalendar existing, ScheduleSyncParams params) {
        // An unchanged token skips the write but still returns the existing id.
        if (hasSameSyncToken(existing, params)) {
            return existing.calendarId;
        }

        copyToTodo(existing, params.getServerCalendar());
        todoCalendarBo.updateCalendar(existing);
        return existing.calendarId;
    }
}
