/*
 * Creates server-side calendars for local calendars that have no path yet, and stores the
 * resulting path. For each such calendar it asks the api client to add it, passing the linked
 * timetable for timetable calendars. It then prefixes the returned path with the stored CalDAV
 * base path, appends a slash, and saves the calendar. Facebook calendars, and calendars for which
 * the server returns an empty path, are left without a path.
 */
package com.nhn.android.calendar.sync.flow.calendar;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.TimetableDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.CalendarType;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CalendarPathUpdater {

    private CalDavApiClient apiClient;

    private Settings settings = Settings.getInstance();

    private TimetableDAO timetableDao = new TimetableDAO();

    private CalendarDAO calendarDao = new CalendarDAO();

    public CalendarPathUpdater(final CalDavApiClient apiClient) {
        this.apiClient = apiClient;
    }

    private String buildCalendarPath(String path) {
        // For example, a base of "/cal/" and a path of "abc" give "/cal/abc/".
        return settings.getSetting(Settings.KEY_CALDAV_BASE_PATH) + path + "/";
    }

    /**
     * 캘린더 동기화/변경 이력에 대한 path 여부 확인
     *
     * @param calendar 캘린더 정보
     * @return 캘린더 동기화/변경 이력 path
     * @throws Exception
     */
    private String resolveSyncPath(final Calendar calendar) throws Exception {
        // The empty default makes Facebook calendars fall through to the empty-path skip in
        // updatePaths.
        String path = "";

        if (calendar.type == CalendarType.FACEBOOK) {
            Timber.i("facebook calendar [%s]", calendar.path);
        } else {
            // Only timetable calendars look up a timetable; all other types pass null to
            // addCalendar.
            Timetable timetable = null;
            if (calendar.type == CalendarType.TIMETABLE) {
                timetable = timetableDao.findByCalendarId(calendar.calendarId);
            }
            path = apiClient.addCalendar(calendar, timetable);
        }
        return path;
    }

    public void updatePaths(final List<Calendar> pathTargets) throws Exception {
        for (Calendar calendar : pathTargets) {
            // Calendars that already have a path are left alone, so running this twice does not
            // add them to the server again.
            if (StringUtils.isNotEmpty(calendar.path)) {
                continue;
            }

            String calDavPath = resolveSyncPath(calendar);
            if (StringUtils.isEmpty(calDavPath)) {
                continue;
            }

            // This changes the Calendar object held in the caller's list, so the caller sees the
            // new path after the call.
            calendar.path = buildCalendarPath(calDavPath);
            calendarDao.updateCalendar(calendar);
        }
    }
}
