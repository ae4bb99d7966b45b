/*
 * Runs the schedule sync for every calendar given through setCalendars, using the sync type set
 * through setSyncType, which is FULL by default. For each calendar it loads server properties,
 * builds ScheduleSyncParams and runs the matching ScheduleSync. An expired-token failure during a
 * pass that is not FULL triggers one FULL retry for that calendar. Errors the checker does not
 * class as stop errors are logged and swallowed, so one failing calendar does not abort the rest.
 * execute reports CALENDAR_UPDATE_LIST_IS_EMPTY when the list was never set or is empty.
 */
package com.nhn.android.calendar.sync.flow.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.SyncResult;
import com.nhn.android.calendar.sync.SyncStatus;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.flow.SyncFlow;
import com.nhn.android.calendar.sync.flow.calendar.CalendarProperty;
import com.nhn.android.calendar.sync.flow.calendar.ServerCalendarLoader;

import java.util.List;

import timber.log.Timber;

public class ScheduleSyncFlow implements SyncFlow {

    private SyncType syncType = SyncType.FULL;
    private final ServerCalendarLoader calendarLoader;
    private final CalDavApiClient client;
    private @NonNull List<Calendar> calendars;
    private ExpiredSyncTokenSupport expiredSyncTokenSupport = new ExpiredSyncTokenSupport();

    public ScheduleSyncFlow(CalDavApiClient client) {
        this.calendarLoader = new ServerCalendarLoader(client);
        this.client = client;
    }

    @NonNull
    private ScheduleSync createSync(ScheduleSyncParams params) {
        return ScheduleSyncFactory.create(params, client);
    }

    @Nullable
    private ScheduleSyncParams buildParams(Calendar local, SyncType syncType) throws Exception {
        CalendarProperty loaded = calendarLoader.getCalendarProperty(local);

        // A null property means the server gave nothing for this calendar, so the caller skips it
        // with EMPTY.
        if (loaded == null) {
            return null;
        }

        Calendar serverCalendar = loaded.getServerCalendar();

        serverCalendar.accountId = (int) client.getGoogleConfigLong();
        // The loaded ctag is taken as the server sync token and moved into the params, and the
        // updaters' updateSyncInfo writes this params token back as ctag.
        String serverSyncToken = serverCalendar.ctag;
        serverCalendar.ctag = "";

        ScheduleSyncParams params = new ScheduleSyncParams(local, serverCalendar, serverSyncToken, syncType);
        params.setTimetable(loaded.getServerTimetable());
        params.setTodoGroups(loaded.getServerTodoGroups());
        return params;
    }

    private ScheduleSyncResult syncCalendar(Calendar local, SyncType syncType) throws Exception {
        try {
            ScheduleSyncParams params = buildParams(local, syncType);

            if (params == null) {
                return ScheduleSyncResult.EMPTY;
            }

            createSync(params).runSync();
        } catch (Exception e) {
            Timber.e(e, e.getMessage());

            // This is checked before the stop-error test, so an expired token on an incremental
            // pass becomes a retry even if it would also count as a stop error.
            if (expiredSyncTokenSupport.isExpiredSyncToken(e, syncType)) {
                return ScheduleSyncResult.NEED_TO_FULL_SYNC;
            }

            // Only stop errors propagate and end the whole flow, and any other exception falls
            // through to SUCCESS.
            if (SyncErrorChecker.isStopError(e)) {
                throw e;
            }
        }

        return ScheduleSyncResult.SUCCESS;
    }

    private void syncAllCalendars() throws Exception {
        Timber.d("start schedule sync [%s]", syncType.name());

        for (Calendar local : calendars) {
            ScheduleSyncResult result = syncCalendar(local, syncType);
            retryWithFullSync(result, local);
        }
    }

    private boolean handleEmptyCalendarList(SyncResult syncResult) {
        if (CollectionUtils.isNullOrEmpty(calendars)) {
            syncResult.setStatus(SyncStatus.CALENDAR_UPDATE_LIST_IS_EMPTY);
            return true;
        }

        return false;
    }

    private void retryWithFullSync(ScheduleSyncResult result, Calendar calendar) throws Exception {
        // The retry runs with FULL, whose expired-token check returns false, so each calendar gets
        // at most one retry, and the retry's result is ignored.
        if (result != ScheduleSyncResult.NEED_TO_FULL_SYNC)  {
            return;
        }

        syncCalendar(calendar, SyncType.FULL);
    }

    @Override
    public SyncResult execute() throws Exception {
        SyncResult syncResult = new SyncResult<>();

        if (handleEmptyCalendarList(syncResult)) {
            return syncResult;
        }

        syncAllCalendars();

        // DONE is set whenever no stop error escaped, even if some calendars were skipped or
        // failed with swallowed errors.
        syncResult.setStatus(SyncStatus.DONE);
        return syncResult;
    }

    public void setCalendars(@NonNull List<com.nhn.android.calendar.db.model.Calendar> calendars) {
        this.calendars = calendars;
    }

    public void setSyncType(SyncType syncType) {
        this.syncType = syncType;
    }
}
