/*
 * Runs schedule sync over a caller-supplied list of calendars, one calendar at a time. For each
 * calendar it fetches the server properties, builds ScheduleSyncParams and hands them to the
 * ScheduleSync that the factory picks. An expired sync token on a non-FULL sync triggers one FULL
 * retry of that calendar. A sync-stop error aborts the whole run, and any other error is logged
 * and skipped. setCalendars must be called before execute; setSyncType is optional and defaults to
 * FULL.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarProperty;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncCalendar;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger;
import com.nhn.android.calendar.work.mobile.sync.flow.SyncFlow;
import com.nhn.android.calendar.work.mobile.sync.flow.calendar.ServerCalendarLoader;
import com.nhn.android.calendar.work.mobile.sync.model.ScheduleSyncResult;
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult;

import java.util.List;

import timber.log.Timber;

public class ScheduleSyncFlow implements SyncFlow {
    private static final String LOG_TAG = "ScheduleSyncFlow";
    private final CalDavApiClient calDavClient;
    private final ServerCalendarLoader serverCalendarLoader;
    private ExpiredSyncTokenSupport expiredSyncTokenSupport = new ExpiredSyncTokenSupport();

    /**
     * Set only through setCalendars; an empty list makes execute report
     * CALENDAR_UPDATE_LIST_IS_EMPTY without contacting the server.
     */
    @NonNull
    private List<SyncCalendar> calendars;
    private SyncType syncType = SyncType.FULL;

    public ScheduleSyncFlow(CalDavApiClient calDavClient,
            ServerCalendarLoader serverCalendarLoader) {
        this.serverCalendarLoader = serverCalendarLoader;
        this.calDavClient = calDavClient;
    }

    @NonNull
    private ScheduleSync createSync(ScheduleSyncParams params) {
        // The ScheduleSync receives the flow-wide syncType, while the per-call type reaches it
        // inside params.
        return ScheduleSyncFactory.create(params, calDavClient, syncType);
    }

    @Nullable
    private ScheduleSyncParams loadParams(SyncCalendar calendarForUpdate,
            SyncType syncTypeForUpdate) throws Exception {
        CalendarProperty calendarProperty = serverCalendarLoader.fetchCalendarProperty(calendarForUpdate.getCalendarRef());
        // A missing property returns null, which syncCalendar turns into EMPTY, skipping that
        // calendar.
        if (calendarProperty == null) {
            return null;
        }
        Calendar serverCalendar = calendarProperty.getServerCalendar();
        serverCalendar.accountId = (int)calDavClient.getGoogleAccountSeq();
        String localCTag = serverCalendar.cTag;
        // The cTag read from the server calendar is passed to the params as a separate argument
        // and cleared on the calendar object itself.
        serverCalendar.cTag = "";

        ScheduleSyncParams params = new ScheduleSyncParams(calendarForUpdate, serverCalendar, localCTag, syncTypeForUpdate);
        params.setTimetable(calendarProperty.getServerTimetable());
        params.setTodoGroups(calendarProperty.getServerTodoGroups());
        params.setCalendarMembers(calendarProperty.getServerCalendarMembers());

        return params;
    }

    /**
     * Returns SUCCESS for any error that is neither an expired token nor a sync stop, so one
     * failing calendar does not stop the others.
     */
    private ScheduleSyncResult syncCalendar(SyncCalendar calendarForUpdate, SyncType syncTypeForUpdate) throws Exception {
        try {
            ScheduleSyncParams params = loadParams(calendarForUpdate, syncTypeForUpdate);
            if (params == null) {
                return ScheduleSyncResult.EMPTY;
            }
            ScheduleSync scheduleSync = createSync(params);
            scheduleSync.sync();
        } catch (Exception e) {
            SyncErrorLogger.log(LOG_TAG, e, syncTypeForUpdate);
            // For example, an incremental sync that hits an expired token returns
            // NEED_TO_FULL_SYNC; the same error during a FULL sync falls through to the stop
            // check.
            if (expiredSyncTokenSupport.isExpiredSyncTokenError(e, syncTypeForUpdate)) {
                return ScheduleSyncResult.NEED_TO_FULL_SYNC;
            }

            // Only sync-stop errors escape, which ends syncAllCalendars and execute for all
            // remaining calendars.
            if (SyncErrorChecker.isSyncStop(e)) {
                throw e;
            }
        }
        return ScheduleSyncResult.SUCCESS;
    }

    private void syncAllCalendars() throws Exception {
        Timber.d("start schedule sync [%s]", syncType.name());
        for (SyncCalendar calendar : calendars) {
            ScheduleSyncResult syncResult = syncCalendar(calendar, syncType);
            retryWithFullSync(syncResult, calendar);
        }
    }

    private boolean checkCalendarsEmpty(SyncResult result) {
        if (CollectionUtils.isEmpty(calendars)) {
            result.setStatus(SyncAccountStatus.CALENDAR_UPDATE_LIST_IS_EMPTY);
            return true;
        }
        return false;
    }

    private void retryWithFullSync(ScheduleSyncResult syncResult, SyncCalendar calendar) throws Exception {
        if (syncResult != ScheduleSyncResult.NEED_TO_FULL_SYNC) {
            return;
        }
        // The FULL retry's result is ignored, so each calendar is retried at most once.
        syncCalendar(calendar, SyncType.FULL);
    }

    @Override
    public SyncResult execute() throws Exception {
        SyncResult result = new SyncResult();
        if (checkCalendarsEmpty(result)) {
            return result;
        }

        syncAllCalendars();

        // DONE is set once the loop finishes, even if some calendars were skipped after logged
        // errors.
        result.setStatus(SyncAccountStatus.DONE);
        return result;
    }

    public void setCalendars(@NonNull List<SyncCalendar> calendars) {
        this.calendars = calendars;
    }

    public void setSyncType(SyncType syncType) {
        // Applies to every calendar in the next execute call.
        this.syncType = syncType;
    }
}
