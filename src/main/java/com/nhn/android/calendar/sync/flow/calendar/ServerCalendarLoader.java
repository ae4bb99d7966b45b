/*
 * Fetches the user's calendar list from the server and drops the entries the sync does not handle:
 * null entries and, for Google accounts, NEWTODO calendars. The result is a new list built in
 * server order.
 */
package com.nhn.android.calendar.sync.flow.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.model.UserInfoResponseBody;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.model.type.CalendarType;

import java.util.ArrayList;
import java.util.List;

public class ServerCalendarLoader {

    private CalDavApiClient apiClient;

    public ServerCalendarLoader(final CalDavApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * When the client is not Google, NEWTODO calendars are kept.
     */
    private boolean isSkippedNewTodo(final @NonNull Calendar calendar) {
        return apiClient.isGoogle() && calendar.type == CalendarType.NEWTODO;
    }

    private boolean shouldSkip(final @Nullable Calendar calendar) {
        if (calendar == null) {
            return true;
        }

        return isSkippedNewTodo(calendar);
    }

    @Nullable
    public CalendarProperty getCalendarProperty(final Calendar calendar) throws Exception {
        return apiClient.getCalendarProperty(calendar);
    }

    @NonNull
    public List<Calendar> loadCalendars(final UserInfoResponseBody userInfo) throws Exception {
        final List<Calendar> calendarList = new ArrayList<>();

        List<Calendar> calendars = apiClient.getCalendars(userInfo);
        for (Calendar calendar : calendars) {
            if (shouldSkip(calendar)) {
                continue;
            }
            calendarList.add(calendar);
        }
        return calendarList;
    }
}
