/*
 * Base for one calendar's schedule sync: it holds the params and CalDAV client and builds its
 * database updater once, in the constructor, through the subclass hook createDbUpdater.
 */
package com.nhn.android.calendar.sync.flow.schedule;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.sync.flow.schedule.calendar.CalendarDbUpdater;

public abstract class ScheduleSync {

    protected final CalDavApiClient client;
    private final ScheduleSyncParams params;
    private CalendarDbUpdater dbUpdater;

    public ScheduleSync(ScheduleSyncParams params, CalDavApiClient client) {
        this.params = params;
        this.client = client;
        // This runs during super construction, before subclass field initializers and constructor
        // bodies, so createDbUpdater implementations must not depend on subclass fields.
        this.dbUpdater = createDbUpdater();
    }

    protected CalendarDbUpdater getDbUpdater() {
        return dbUpdater;
    }

    public abstract void runSync() throws Exception;

    public ScheduleSyncParams getParams() {
        return params;
    }

    protected abstract CalendarDbUpdater createDbUpdater();
}
