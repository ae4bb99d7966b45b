/*
 * Runs one calendar-list sync pass: it fetches the server calendars for the stored user info,
 * compares them with the local database through SyncCalendarLoader, and acts on the resulting
 * SyncCalendar. setUserInfo and setSyncType must be called before execute, because both values are
 * read from fields during the pass. When the server list is not empty, it creates server paths for
 * local calendars that lack one, deletes local calendars the server no longer lists, and posts a
 * change event if anything changed. The calendars whose contents still need syncing become the
 * result value.
 */
package com.nhn.android.calendar.sync.flow;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.model.UserInfoResponseBody;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.SyncResult;
import com.nhn.android.calendar.sync.SyncStatus;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.sync.flow.calendar.CalendarPathUpdater;
import com.nhn.android.calendar.sync.flow.calendar.ServerCalendarLoader;
import com.nhn.android.calendar.sync.flow.calendar.SyncCalendar;
import com.nhn.android.calendar.sync.flow.calendar.SyncCalendarLoader;

import java.util.List;

public class CalendarSyncFlow implements SyncFlow<List<com.nhn.android.calendar.db.model.Calendar>> {

    /**
     * Deletes the local calendars or timetables that have dropped out of the server list.
     */
    private CalendarBO calendarBo = new CalendarBO();

    private final CalDavApiClient apiClient;

    /**
     * Passed into SyncCalendar, where FULL makes every server calendar a sync target instead of
     * only the new or ctag-changed ones.
     */
    private SyncType syncType;

    private UserInfoResponseBody userInfo;

    public void setSyncType(final SyncType syncType) {
        this.syncType = syncType;
    }

    public CalendarSyncFlow(final CalDavApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @NonNull
    private SyncCalendar createSyncCalendar(final List<com.nhn.android.calendar.db.model.Calendar> serverCalendars) {
        SyncCalendarLoader calendarLoader = new SyncCalendarLoader(apiClient);
        return calendarLoader.loadSyncCalendar(serverCalendars, syncType);
    }

    /**
     * Deletes each calendar in the local-change list, which holds the local calendars whose
     * non-empty path matches no server calendar.
     */
    private void saveLocalCalendars(final SyncCalendar syncCalendarList) {
        for (Calendar calendar : syncCalendarList.getLocalChanges()) {
            calendarBo.deleteCalendarOrTimetable(calendar);
        }
    }

    private List<Calendar> loadServerCalendars() throws Exception {
        return new ServerCalendarLoader(apiClient).loadCalendars(userInfo);
    }

    /**
     * Posts only when something was deleted or there are sync targets, so listeners are not woken
     * by an empty pass.
     */
    private void notifySyncDataChanged(final SyncCalendar calendarList) {
        if (!calendarList.hasChanges()) {
            return;
        }
        EventBusProvider.post(new CalendarEvents.SyncDataChanged());
    }

    private void updateCalendarPaths(final SyncCalendar calendarList) throws Exception {
        new CalendarPathUpdater(apiClient).updatePaths(calendarList.getPathTargets());
    }

    public void setUserInfo(final UserInfoResponseBody userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public SyncResult<List<com.nhn.android.calendar.db.model.Calendar>> execute() throws Exception {
        SyncResult<List<com.nhn.android.calendar.db.model.Calendar>> result = new SyncResult<>();

        final List<Calendar> calendars = loadServerCalendars();
        final SyncCalendar syncCalendar = createSyncCalendar(calendars);

        // An empty or null server list ends the pass before any path creation or deletion, so an
        // empty response never removes local calendars.
        if (CollectionUtils.isNullOrEmpty(syncCalendar.getAllCalendars())) {
            result.setStatus(SyncStatus.CALENDAR_UPDATE_LIST_IS_EMPTY);
            return result;
        }

        updateCalendarPaths(syncCalendar);
        saveLocalCalendars(syncCalendar);
        notifySyncDataChanged(syncCalendar);
        result.setStatus(SyncStatus.DOING);
        // For example, with FULL and four server calendars all four are returned; with any other
        // type, only the new calendars and those whose ctag differs are returned.
        result.setValue(syncCalendar.getSyncTargets());

        return result;
    }

}
