package com.nhn.android.calendar.sync.flow;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.sync.SyncResult;
import com.nhn.android.calendar.sync.SyncStatus;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.sync.changelogger.CalendarChangeLogSync;
import com.nhn.android.calendar.sync.changelogger.CategoryColorChangeLogSync;
import com.nhn.android.calendar.sync.changelogger.EventChangeLogSync;
import com.nhn.android.calendar.sync.changelogger.TodoCalendarChangeLogSync;
import com.nhn.android.calendar.sync.changelogger.TodoChangeLogSync;
import com.nhn.android.calendar.sync.changelogger.TodoGroupChangeLogSync;
import com.nhn.android.calendar.sync.changelogger.TodoMemoChangeLogSync;

public class ChangeLogSyncFlow implements SyncFlow<SyncType> {

    private final CategoryColorChangeLogSync categoryColorChangeLogSync;

    private final CalendarChangeLogSync calendarChangeLogSync;

    /**
     * Returned as the result value unless a stop request raises it to FULL; stays FULL if
     * setSyncType is never called.
     */
    private SyncType syncType = SyncType.FULL;

    private final EventChangeLogSync eventChangeLogSync;

    private final TodoCalendarChangeLogSync todoCalendarChangeLogSync;

    private final TodoGroupChangeLogSync todoGroupChangeLogSync;

    private final TodoChangeLogSync todoChangeLogSync;

    private final TodoMemoChangeLogSync todoMemoChangeLogSync;

    private final CalDavApiClient apiClient;

    public ChangeLogSyncFlow(final CalDavApiClient apiClient) {
        this.categoryColorChangeLogSync = new CategoryColorChangeLogSync(apiClient);
        this.calendarChangeLogSync = new CalendarChangeLogSync(apiClient);
        this.eventChangeLogSync = new EventChangeLogSync(apiClient);
        this.todoCalendarChangeLogSync = new TodoCalendarChangeLogSync(apiClient);
        this.todoGroupChangeLogSync = new TodoGroupChangeLogSync(apiClient);
        this.todoChangeLogSync = new TodoChangeLogSync(apiClient);
        this.todoMemoChangeLogSync = new TodoMemoChangeLogSync();

        this.apiClient = apiClient;
    }

    /**
     * True as soon as any of the seven syncers reports a stop request; execute uses this to force
     * the value to FULL.
     */
    private boolean hasPendingChanges() {
        if (calendarChangeLogSync.isStopRequested()) {
            return true;
        }
        if (eventChangeLogSync.isStopRequested()) {
            return true;
        }
        if (categoryColorChangeLogSync.isStopRequested()) {
            return true;
        }
        if (todoCalendarChangeLogSync.isStopRequested()) {
            return true;
        }
        if (todoGroupChangeLogSync.isStopRequested()) {
            return true;
        }
        if (todoChangeLogSync.isStopRequested()) {
            return true;
        }
        if (todoMemoChangeLogSync.isStopRequested()) {
            return true;
        }
        return false;
    }

    /**
     * True when any of the seven syncers still holds pending changes; the checks short-circuit on
     * the first hit, and execute does not call this method.
     */
    public boolean hasChanges() {
        if (calendarChangeLogSync.hasPendingChanges()) {
            return true;
        }
        if (eventChangeLogSync.hasPendingChanges()) {
            return true;
        }
        if (categoryColorChangeLogSync.hasPendingChanges()) {
            return true;
        }
        if (todoCalendarChangeLogSync.hasPendingChanges()) {
            return true;
        }
        if (todoGroupChangeLogSync.hasPendingChanges()) {
            return true;
        }
        if (todoChangeLogSync.hasPendingChanges()) {
            return true;
        }
        if (todoMemoChangeLogSync.hasPendingChanges()) {
            return true;
        }
        return false;
    }

    public void setSyncType(final SyncType syncType) {
        this.syncType = syncType;
    }

    @Override
    public SyncResult<SyncType> execute() throws Exception {
        final SyncResult<SyncType> result = new SyncResult<>();
        result.setValue(syncType);
        // The status is DOING on every path through execute; only the value varies.
        result.setStatus(SyncStatus.DOING);

        if (apiClient.isNaver()) {
            // 색상변경
            categoryColorChangeLogSync.syncChanges();
        }

        // The calendar syncer's paused state is reset at the start of each run, and no other
        // syncer is reset here.
        calendarChangeLogSync.setPaused(false);
        calendarChangeLogSync.syncChanges();  // 캘린더 변경
        eventChangeLogSync.syncChanges();     // 일정변경

        if (apiClient.isNaver()) {
            todoCalendarChangeLogSync.syncChanges();  // MyTask 캘린더
            todoGroupChangeLogSync.syncChanges();
            todoChangeLogSync.syncChanges();  // MyTask 할일
            todoMemoChangeLogSync.syncChanges();
        }

        // Checked after all syncers have run. For example, if the type was set to something other
        // than FULL and the event syncer requested a stop, the caller receives FULL.
        if (hasPendingChanges()) {
            result.setValue(SyncType.FULL);
        }

        return result;
    }

}
