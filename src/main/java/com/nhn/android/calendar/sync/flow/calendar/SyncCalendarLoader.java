package com.nhn.android.calendar.sync.flow.calendar;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.SyncType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SyncCalendarLoader {

    private CalendarBO calendarBo = new CalendarBO();

    /**
     * Consulted only for non-Google accounts, and only for server calendars that have no regular
     * local match.
     */
    private TodoCalendarBO todoCalendarBo = new TodoCalendarBO();

    private CalDavApiClient apiClient;

    public SyncCalendarLoader(final CalDavApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @NonNull
    private LocalCalendar findLocalCalendar(final List<Calendar> localCalendars, final Calendar serverCalendar) {
        LocalCalendar localCalendar = new LocalCalendar();

        for (Calendar localCal : localCalendars) {
            if (isSamePath(localCal, serverCalendar)) {
                localCalendar.setCalendar(localCal);
                return localCalendar;
            }
        }

        if (apiClient.isGoogle()) {
            return localCalendar;
        }

        for (TodoCalendar todoCal : todoCalendarBo.getCalendars()) {
            if (StringUtils.equals(todoCal.calendarPath, serverCalendar.path)) {
                localCalendar.setTodoCalendar(todoCal);
                break;
            }
        }

        return localCalendar;
    }

    @NonNull
    private List<Calendar> loadLocalCalendars() {
        List<Calendar> localCalendars;
        try {
            localCalendars = calendarBo.getCalendarsByAccountFilter(true, apiClient.getGoogleConfigLong());
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return localCalendars;
    }

    /**
     * True when some calendar in the list has the same path as serverCalendar; a null or empty
     * path on serverCalendar never matches.
     */
    private boolean containsPath(final @NonNull List<Calendar> localCalendars, final Calendar serverCalendar) {
        for (Calendar localCal : localCalendars) {
            if (isSamePath(serverCalendar, localCal)) {
                return true;
            }
        }
        return false;
    }

    private boolean isCTagChanged(final Calendar serverCal, final LocalCalendar localCal) {
        // Compares ctags only when the paths are equal. For example, a local ctag of "7" against a
        // server ctag of "8" counts as changed, and so does a null local ctag against a non-null
        // server one.
        return hasSamePath(localCal, serverCal)
                && !StringUtils.equals(localCal.getCTag(), serverCal.ctag);
    }

    private boolean isSamePath(final Calendar one, final Calendar other) {
        // The emptiness check applies only to the first argument, so a calendar without a path is
        // never paired by its own path.
        return StringUtils.isNotEmpty(one.path) && StringUtils.equals(one.path, other.path);
    }

    private boolean hasSamePath(final LocalCalendar localCalendar, final Calendar serverCalendar) {
        return StringUtils.equals(localCalendar.getPath(), serverCalendar.path);
    }

    private void classifyServerCalendars(final SyncCalendar calendarList, final List<Calendar> localCalendars) {
        // Walks the local calendars. One with no path becomes a path target, and one whose path
        // appears in no server calendar becomes a local change.
        for (Calendar serverCal : localCalendars) {
            if (StringUtils.isEmpty(serverCal.path)) {
                calendarList.addPathTarget(serverCal);

            } else if (!containsPath(calendarList.getAllCalendars(), serverCal)) {
                //모든 캘린더에 path가 포함되어 있는지 확인
                calendarList.addLocalChange(serverCal);
            }
        }
    }

    private void markChangedCalendars(final SyncCalendar calendarList, final List<Calendar> localCalendars) {
        for (Calendar calendar : calendarList.getAllCalendars()) {
            LocalCalendar localCalendar = findLocalCalendar(localCalendars, calendar);
            if (localCalendar.isEmpty()) {
                // A server calendar with no local match is synced whatever the sync type.
                calendarList.addChanged(calendar);
                continue;
            }

            if (isCTagChanged(calendar, localCalendar)) {
                Timber.d("cTagChanged %s (server=%s, local=%s)", localCalendar.getCalendarId(), calendar.ctag,
                        localCalendar.getCTag());
                // The server calendar object is changed here: it takes the stored local token, or
                // the last sync time string when no token is stored, and carries that value in the
                // sync targets.
                calendar.syncToken = localCalendar.getStoredTag();
                calendarList.addChanged(calendar);
            }
        }
    }

    private void mergeLocalCalendars(final SyncCalendar calendarList) {
        // Loaded once and shared by both passes, so both work from the same local list.
        List<Calendar> localCalendars = loadLocalCalendars();
        classifyServerCalendars(calendarList, localCalendars);
        markChangedCalendars(calendarList, localCalendars);
    }

    /**
     * 로컬 데이터와 서버 데이터 sync 대상을 판별한다.<br>
     * 1. 로컬에 없는 path를 서버에 추가 및 변경에 대한 로컬 저장 리스트와 path 리스트를 만든다. <br>
     * 2. 캘린더의 변경이력만을 구분해 리스트를 만든다.
     *
     * @return sync change list
     */
    @NonNull
    public SyncCalendar loadSyncCalendar(final List<Calendar> serverCalendars, final SyncType syncType) {
        final SyncCalendar calendarList = new SyncCalendar(serverCalendars, syncType);

        // A null or empty server list skips the local database entirely, leaving all three lists
        // empty.
        if (CollectionUtils.isNotEmpty(calendarList.getAllCalendars())) {
            mergeLocalCalendars(calendarList);
        }

        return calendarList;
    }


}
