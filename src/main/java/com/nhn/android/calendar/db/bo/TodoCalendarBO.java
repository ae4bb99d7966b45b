package com.nhn.android.calendar.db.bo;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.db.dao.TodoCalendarDAO;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.schema.TodoCalendarSchema;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TodoCalendarBO {
    private TodoCalendarDAO calendarDAO = new TodoCalendarDAO();

    public long addCalendar(TodoCalendar calendar) {
        return this.calendarDAO.insertModel(calendar);
    }

    public ArrayList<TodoCalendar> getCalendars() {
        return this.calendarDAO.findAllSorted();
    }

    @Nullable
    public TodoCalendar getDefaultCalendar() {
        return this.calendarDAO.findDefault();
    }

    public TodoCalendar getCalendar(long calendarId) {
        return this.calendarDAO.findById(calendarId);
    }

    public TodoCalendar getCalendarByKey(String calendarId) {
        return this.calendarDAO.findByPath(calendarId);
    }

    public HashMap<Long, TodoCalendar> getCalendarMap() {
        // Keyed by calendarId, so if two calendars share an id the later one in sorted order wins.
        HashMap<Long, TodoCalendar> calendarMap = new HashMap<>();
        Iterator it = getCalendars().iterator();
        while (it.hasNext()) {
            TodoCalendar calendar = (TodoCalendar) it.next();
            calendarMap.put(Long.valueOf(calendar.calendarId), calendar);
        }
        return calendarMap;
    }

    public Cursor getCalendarCursor(long calendarId) {
        return this.calendarDAO.findCursorById(calendarId);
    }

    public ArrayList<TodoCalendar> getVisibleCalendars() {
        return this.calendarDAO.findWorkCalendars();
    }

    public boolean hasCalendarAccount(long calendarId) {
        TodoCalendar calendar = this.calendarDAO.findById(calendarId);
        // False when the calendar is missing or has an empty domain name.
        return (calendar == null || TextUtils.isEmpty(calendar.domainName)) ? false : true;
    }

    public boolean hasCalendars() {
        return this.calendarDAO.findWorkCalendars().size() > 0;
    }

    public int syncCalendar(TodoCalendar calendar, SyncType syncType) {
        // Any sync type other than PARTIAL returns -1 without touching the database or
        // SyncManager.
        int result = -1;
        if (SyncType.PARTIAL == syncType) {
            result = this.calendarDAO.updateCalendar(calendar);
            SyncManager.onUpdated(null, calendar, syncType);
        }
        return result;
    }

    public boolean syncCalendarPartial(TodoCalendar changedTodoCalendar) {
        // The update result is discarded and true is returned every time.
        syncCalendar(changedTodoCalendar, SyncType.PARTIAL);
        return true;
    }

    public void setCalendarVisible(long localCalendarId, boolean isVisible, boolean isUpdateDB) {
        this.calendarDAO.updateVisibility(localCalendarId, isVisible);
    }

    public long updateCalendar(TodoCalendar model) {
        return this.calendarDAO.updateCalendar(model);
    }

    public void updateCalendarCtag(String ctag, long calendarId) {
        // Only the CTAG column is written. The calendar id is bound as a query argument rather
        // than joined into the SQL.
        ContentValues values = new ContentValues();
        values.put(TodoCalendarSchema.Column.CTAG.name(), ctag);
        this.calendarDAO.update(values, TodoCalendarSchema.Column.TODO_CALENDAR_ID.getColumnName() + "=?", new String[]{String.valueOf(calendarId)});
    }
}
