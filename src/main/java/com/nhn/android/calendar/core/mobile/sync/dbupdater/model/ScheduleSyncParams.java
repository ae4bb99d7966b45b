/*
 * Holds the inputs for syncing one calendar. The SyncCalendar wrapper, the received calendar, its
 * sync key and the sync type are fixed at construction. The member list, timetable, to-do groups
 * and force flag are filled in later through setters. The query methods derive the sync decisions
 * from this state: full or incremental from the sync type, the calendar kind from its
 * calendarType, and whether an update is needed from three flags combined.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.model;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity;

import java.util.ArrayList;
import java.util.List;

public class ScheduleSyncParams {

    /**
     * getPrimaryCalendar and needsUpdate both call into this object, so a null here makes both of
     * them throw.
     */
    private final SyncCalendar syncCalendar;
    private final Calendar calendar;
    private final String syncKey;
    private final SyncType syncType;

    private boolean forceSync;
    /**
     * Starts as an empty list, so the getter returns an empty list rather than null until a setter
     * replaces it; the to-do group list below works the same way.
     */
    private List<CalendarMemberEntity> calendarMembers = new ArrayList<>();
    @Nullable
    private Timetable timetable;
    private List<TodoGroup> todoGroups = new ArrayList<>();

    public ScheduleSyncParams (SyncCalendar syncCalendar, Calendar calendar, String syncKey, SyncType syncType) {
        this.syncCalendar = syncCalendar;
        this.calendar = calendar;
        this.syncKey = syncKey;
        this.syncType = syncType;
    }

    /**
     * Comes from the SyncCalendar's reference rather than the constructor's calendar argument, so
     * it can be a different object from getCalendar.
     */
    public Calendar getPrimaryCalendar () {
        return syncCalendar.getCalendarRef();
    }

    public Calendar getCalendar () {
        return calendar;
    }

    /**
     * The calendar as the server sent it; the same object as getCalendar.
     */
    public Calendar getServerCalendar () {
        return calendar;
    }

    /**
     * The cTag the server reported for the calendar, kept apart from the server calendar itself.
     */
    public String getServerCalendarCTag () {
        return syncKey;
    }

    public String getSyncKey () {
        return syncKey;
    }

    public List<CalendarMemberEntity> getCalendarMembers () {
        return calendarMembers;
    }

    @Nullable
    public Timetable getTimetable () {
        return timetable;
    }

    public List<TodoGroup> getTodoGroups () {
        return todoGroups;
    }

    public SyncType getSyncType () {
        return syncType;
    }

    public boolean isForceSync () {
        return forceSync;
    }

    /**
     * Any sync type other than FULL counts as incremental, including a null sync type.
     */
    public boolean isIncremental () {
        return !isFullSync();
    }

    public boolean isFullSync () {
        return syncType == SyncType.FULL;
    }

    /**
     * Reads calendarType from the constructor's calendar, not the primary calendar; isNewTodo does
     * the same.
     */
    public boolean isTimetable () {
        return CalendarType.TIMETABLE == calendar.calendarType;
    }

    public boolean isNewTodo () {
        return CalendarType.NEWTODO == calendar.calendarType;
    }

    /**
     * True when any one of three holds: the sync type is FULL, setForceSync(true) was called, or
     * the SyncCalendar reports that it needs a full sync. For example, an incremental sync with
     * forceSync false still needs updating when isNeedToFullSync returns true.
     */
    public boolean needsUpdate () {
        return isFullSync() || forceSync || syncCalendar.isNeedToFullSync();
    }

    public void setForceSync (boolean forceSync) {
        this.forceSync = forceSync;
    }

    public void setCalendarMembers (List<CalendarMemberEntity> calendarMembers) {
        this.calendarMembers = calendarMembers;
    }

    public void setTimetable (@Nullable Timetable timetable) {
        this.timetable = timetable;
    }

    public void setTodoGroups (List<TodoGroup> todoGroups) {
        this.todoGroups = todoGroups;
    }
}
