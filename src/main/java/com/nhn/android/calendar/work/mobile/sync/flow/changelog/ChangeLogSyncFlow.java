package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus;
import com.nhn.android.calendar.work.mobile.sync.flow.SyncFlow;
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult;

public class ChangeLogSyncFlow implements SyncFlow<SyncType> {

    /**
     * Field initializers run before the constructor, so the uploaders always receive FULL; a later
     * setSyncType changes only the value that execute reports.
     */
    private SyncType syncType = SyncType.FULL;

    private final CalDavApiClient calDavApiClient;

    private final CategoryColorChangeLogSync categoryColorChangeLogSync;
    private final CalendarChangeLogSync calendarChangeLogSync;
    private final EventChangeLogSync eventChangeLogSync;
    private final TodoCalendarChangeLogSync todoCalendarChangeLogSync;
    private final TodoGroupChangeLogSync todoGroupChangeLogSync;
    private final TodoChangeLogSync todoChangeLogSync;

    public ChangeLogSyncFlow(CalDavApiClient calDavApiClient) {
        categoryColorChangeLogSync = new CategoryColorChangeLogSync(calDavApiClient, syncType);
        calendarChangeLogSync = new CalendarChangeLogSync(calDavApiClient, syncType);
        eventChangeLogSync = new EventChangeLogSync(calDavApiClient, syncType);
        todoCalendarChangeLogSync = new TodoCalendarChangeLogSync(calDavApiClient, syncType);
        todoGroupChangeLogSync = new TodoGroupChangeLogSync(calDavApiClient, syncType);
        todoChangeLogSync = new TodoChangeLogSync(calDavApiClient, syncType);
        this.calDavApiClient = calDavApiClient;
    }

    /**
     * True when any uploader has marked itself skipped; the flags persist across execute calls on
     * the same instance.
     */
    private boolean hasSkippedChanges() {
        if (calendarChangeLogSync.isSkipped()) {
            return true;
        }

        if (eventChangeLogSync.isSkipped()) {
            return true;
        }

        if (categoryColorChangeLogSync.isSkipped()) {
            return true;
        }

        if (todoCalendarChangeLogSync.isSkipped()) {
            return true;
        }

        if (todoGroupChangeLogSync.isSkipped()) {
            return true;
        }

        return todoChangeLogSync.isSkipped();
    }

    /**
     * True when any uploader still has logged entries; the checks stop at the first one that does.
     */
    public boolean hasPendingChanges() {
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

        return todoChangeLogSync.hasPendingChanges();
    }

    public void setSyncType(SyncType syncType) {
        this.syncType = syncType;
    }

    @Override
    public SyncResult<SyncType> execute() throws Exception {
        SyncResult<SyncType> syncResult = new SyncResult<>();
        syncResult.setValue(syncType);
        // The status stays DOING on return; a stop error thrown by an uploader propagates out
        // before any result is returned.
        syncResult.setStatus(SyncAccountStatus.DOING);

        if (calDavApiClient.isNaver()) {
            categoryColorChangeLogSync.applyChangeLog();
        }

        // Clears read-only mode so that modify and remove calendar entries are uploaded.
        calendarChangeLogSync.setReadOnly(false);
        // Calendars go before events, because a calendar create queues change logs for its events,
        // and those are then in place before eventChangeLogSync runs.
        calendarChangeLogSync.applyChangeLog();
        eventChangeLogSync.applyChangeLog();

        if (calDavApiClient.isNaver()) {
            todoCalendarChangeLogSync.applyChangeLog();
            todoGroupChangeLogSync.applyChangeLog();
            todoChangeLogSync.applyChangeLog();
        }

        // Example: a skippable error on a single event entry sets that uploader's flag, so the
        // result becomes FULL even when syncType was set to another value.
        if (hasSkippedChanges()) {
            syncResult.setValue(SyncType.FULL);
        }

        return syncResult;
    }
}
