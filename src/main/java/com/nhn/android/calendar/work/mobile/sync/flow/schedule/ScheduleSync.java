/*
 * Base class for one calendar's schedule sync. It holds the params and the CalDAV client, and asks
 * the subclass for its CalendarDbUpdater once during construction; sync() then reaches that
 * updater through getDbUpdater.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar.CalendarDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.core.model.sync.SyncType;

public abstract class ScheduleSync {
    private final ScheduleSyncParams params;
    private final SyncType syncType;
    protected final CalDavApiClient calDavClient;
    private CalendarDbUpdater dbUpdater;

    public ScheduleSync(ScheduleSyncParams params, CalDavApiClient calDavClient, SyncType syncType) {
        this.params = params;
        this.calDavClient = calDavClient;
        // calDavClient must be assigned first, because subclass createDbUpdater implementations
        // such as EventSync's read it while this constructor is still running.
        this.dbUpdater = createDbUpdater();
        this.syncType = syncType;
    }

    protected abstract CalendarDbUpdater createDbUpdater();

    public abstract void sync() throws Exception;

    protected CalendarDbUpdater getDbUpdater() {
        return dbUpdater;
    }

    public ScheduleSyncParams getParams() {
        return params;
    }
}
