/*
 * Fetches an account's calendars from the CalDAV server and wraps each one it keeps in a
 * SyncCalendar, always passing true as the flag. Null entries are dropped, and so are NEWTODO
 * calendars when the client is Google. Lookups of a single calendar's properties go straight to
 * the client.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.model.CalendarProperty;
import com.nhn.android.calendar.core.mobile.caldav.model.UserInfoResponseBody;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncCalendar;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import java.util.ArrayList;
import java.util.List;

public class ServerCalendarLoader {

    private CalDavApiClient calDavApiClient;

    public ServerCalendarLoader(CalDavApiClient calDavApiClient) {
        this.calDavApiClient = calDavApiClient;
    }

    private boolean isNewTodoCalendar(@NonNull Calendar calendar) {
        // Only Google clients drop NEWTODO calendars; for any other client this is false, so their
        // NEWTODO calendars are kept.
        return calDavApiClient.isGoogle() && calendar.calendarType == CalendarType.NEWTODO;
    }

    /**
     * The null check comes first, so isNewTodoCalendar never dereferences a null entry from
     * fetchCalendars.
     */
    private boolean isIgnoredCalendar(@Nullable Calendar calendar) {
        return calendar == null || isNewTodoCalendar(calendar);
    }

    @Nullable
    public CalendarProperty fetchCalendarProperty(Calendar localCalendar) throws Exception {
        return calDavApiClient.fetchCalendarProperty(localCalendar);
    }

    @NonNull
    public List<SyncCalendar> loadServerCalendars(UserInfoResponseBody userInfo) throws Exception {
        List<SyncCalendar> serverCalendars = new ArrayList<>();

        for (Calendar calendar : calDavApiClient.fetchCalendars(userInfo)) {
            if (isIgnoredCalendar(calendar)) {
                continue;
            }

            serverCalendars.add(new SyncCalendar(calendar, true));
        }

        return serverCalendars;
    }
}
