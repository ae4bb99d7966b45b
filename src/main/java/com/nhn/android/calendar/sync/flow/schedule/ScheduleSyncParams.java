package com.nhn.android.calendar.sync.flow.schedule;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.sync.SyncType;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSyncParams {

    private final Calendar calendar;
    private final Calendar serverCalendar;
    private final String syncToken;
    private @Nullable Timetable timetable;
    private final SyncType syncType;
    private boolean forceSync;
    /**
     * Starts as an empty list, so getTodoGroups returns a list unless setTodoGroups was given
     * null.
     */
    private List<TodoGroup> todoGroups = new ArrayList<>();

    public ScheduleSyncParams(Calendar calendar, Calendar serverCalendar, String syncToken, SyncType syncType) {
        this.calendar = calendar;
        this.serverCalendar = serverCalendar;
        this.syncToken = syncToken;
        this.syncType = syncType;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public Calendar getServerCalendar() {
        return serverCalendar;
    }

    public String getSyncToken() {
        return syncToken;
    }

    public @Nullable Timetable getTimetable() {
        return timetable;
    }

    public List<TodoGroup> getTodoGroups() {
        return todoGroups;
    }

    public SyncType getSyncType() {
        return syncType;
    }

    /**
     * Any sync type other than FULL counts as incremental.
     */
    public boolean isIncremental() {
        return !isFullSync();
    }

    public boolean isFullSync() {
        return syncType == SyncType.FULL;
    }

    public boolean isTimetable() {
        return CalendarType.TIMETABLE == serverCalendar.type;
    }

    public boolean isTodo() {
        return CalendarType.NEWTODO == serverCalendar.type;
    }

    /**
     * Example: an incremental sync of a calendar that was just inserted locally has forceSync
     * true, so this returns true.
     */
    public boolean isFullOrForced() {
        return isFullSync() || forceSync;
    }

    public void setForceSync(boolean forceSync) {
        this.forceSync = forceSync;
    }

    public void setTimetable(@Nullable Timetable timetable) {
        this.timetable = timetable;
    }

    public void setTodoGroups(List<TodoGroup> todoGroups) {
        this.todoGroups = todoGroups;
    }
}
