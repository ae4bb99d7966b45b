/*
 * Business layer over the calendar, timetable and widget tables. Each instance creates its own
 * DAOs. Most writes are followed by a SyncManager notification or a change-log entry, chosen by
 * the sync type passed in. Deletes cascade by hand: a calendar's schedules, timetable, subjects
 * and widget references are cleared in separate DAO calls. Also builds new in-memory calendars
 * with a generated "(n)" name, the theme color and the current maximum sort order, ready for
 * saveCalendar.
 */
package com.nhn.android.calendar.db.bo;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarConstants;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.TimetableDAO;
import com.nhn.android.calendar.db.dao.WidgetDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CalendarBO {

    /**
     * Matches a run of digits directly before ")", without taking the parenthesis. find() returns
     * the first such run, so "Work (3)" yields 3.
     */
    private static final Pattern NUMBER_SUFFIX_PATTERN = Pattern.compile("[\\d]+(?=\\))");

    private CalendarDAO calendarDAO = new CalendarDAO();
    private TimetableDAO timetableDAO = new TimetableDAO();
    private ChangeLogBO changeLogBO = new ChangeLogBO();
    private Settings settings = new Settings();
    private WidgetDAO widgetDAO = new WidgetDAO();

    private void fillMissingName(Calendar newCalendar) {
        // Only a calendar with an empty display name is filled, using the display name of the
        // stored row with the same id.
        if (TextUtils.isEmpty(newCalendar.displayName)) {
            Calendar old = calendarDAO.getCalendar(newCalendar.calendarId);
            if (TextUtils.isEmpty(newCalendar.displayName)) {
                newCalendar.displayName = old.displayName;
            }
        }
    }

    private long insertCalendarRecord(Calendar calendar) {
        // The generated row id is written back onto the object, so callers can use
        // calendar.calendarId straight after the insert.
        calendar.calendarId = calendarDAO.insertCalendar(calendar);
        return calendar.calendarId;
    }

    public String createNewCalendarName() {
        ArrayList<String> calendarNames = calendarDAO.getCalendarNames();

        // Starts at 0, so with no numbered names the result ends in "(1)".
        int largestNumberSuffix = 0;
        for (String calendarName : calendarNames) {
            Matcher matcher = CalendarBO.NUMBER_SUFFIX_PATTERN.matcher(calendarName);
            if (!matcher.find()) {
                continue;
            }

            // Skipping Integer.MAX_VALUE, and catching the parse failure for larger numbers, caps
            // the suffix at MAX_VALUE - 1, so adding 1 below never overflows.
            if (StringUtils.equals(matcher.group(), String.valueOf(Integer.MAX_VALUE))) {
                continue;
            }

            int numberSuffix;
            try {
                numberSuffix = Integer.parseInt(matcher.group());
            } catch (NumberFormatException e) {
                continue;
            }
            if (numberSuffix > largestNumberSuffix) {
                largestNumberSuffix = numberSuffix;
            }
        }

        // For example, names "A (2)", "B (5)" and "C" give the localized name followed by " (6)".
        return ResourceUtils.getString(R.string.my_calendar) + " ("
                + (largestNumberSuffix + 1) + ")";
    }

    public Integer getLastSortOrder() {
        return calendarDAO.getMaxSortOrder();
    }

    public Timetable getTimetable(long calendarId) {
        return timetableDAO.findByCalendarId(calendarId);
    }

    public ArrayList<Calendar> getAllCalendars() {
        return calendarDAO.getTimetableCalendars();
    }

    public Cursor getAllCalendarsCursor() {
        return calendarDAO.getTimetableCalendarsCursor();
    }

    public Cursor getTimetableCursor(long calendarId) {
        return timetableDAO.queryByCalendarId(calendarId);
    }

    public Cursor getCalendarCursorById(long id) {
        return calendarDAO.getCalendarCursor(id);
    }

    public ArrayList<Long> getCalendarIds() {
        return calendarDAO.getVisibleCalendarIds();
    }

    public Cursor getCalendarListCursor() {
        return calendarDAO.getVisibleCalendarsCursor();
    }

    public ArrayList<Calendar> getVisibleCalendars() {
        return calendarDAO.getDomainCalendars();
    }

    public HashMap<String, Calendar> getCalendarMapByKey() {
        HashMap<String, Calendar> map = new HashMap<>();
        // Calendars that share a key overwrite each other, so the last one in list order is kept.
        for (Calendar calendar : getVisibleCalendars()) {
            map.put(calendar.calendarKey, calendar);
        }

        return map;
    }

    public ArrayList<Calendar> getActiveCalendars() {
        return getCalendarsByFlag(true);
    }

    public ArrayList<Calendar> getCalendarsByFlag(boolean isChecked) {
        ArrayList<Calendar> calendars = calendarDAO.getEditableCalendars(isChecked);
        // The scope prefix is added only to the returned objects; nothing is written back to the
        // database.
        for (Calendar calendar : calendars) {
            calendar.initScope();
            if (calendar.scope != null
                    && !TextUtils.isEmpty(calendar.scope.getCalendarPrefix())) {
                calendar.name = calendar.scope.getCalendarPrefix() + calendar.name;
            }
        }
        return calendars;
    }

    public long insertTimetable(Timetable timetable) {
        long id = timetableDAO.insertTimetable(timetable);
        // The sync is requested after the insert, so the new timetable row is already there when
        // sync runs.
        SyncManager.requestSync();
        return id;
    }

    public boolean isSynced(long calId) {
        Calendar calendar = calendarDAO.getCalendar(calId);
        if (calendar == null) {
            return false;
        }
        // True only when the row exists and already carries a server id.
        return !TextUtils.isEmpty(calendar.serverId);
    }

    public int syncCalendar(Calendar calendar) {
        return updateCalendarAndSync(calendar, SyncType.PARTIAL);
    }

    public int updateCalendarAndSync(Calendar calendar, SyncType syncType) {
        fillMissingName(calendar);
        int result = calendarDAO.updateCalendar(calendar);
        // Notifies with the updated calendar and the given sync type whatever the update count
        // was. The returned value is the DAO's update result.
        SyncManager.notifyCalendarUpdated(null, calendar, syncType);
        return result;
    }

    public void updateOpenUrl(String calendarModelId, String openUrl) {
        calendarDAO.updateOpenUrl(calendarModelId, openUrl);
    }

    /**
     * Sets the timetable flag, the alarm fields and a nonzero color, then writes them through
     * updateCalendarAndSync and updates the timetable. No new row is inserted, so the calendar
     * must already exist.
     */
    public long insertCalendarWithAlarm(Calendar calendar, Timetable timetable, AlarmActionType alarmActionType, String notificationTime, int defaultColorId) {
        calendar.timetable = true;

        if (defaultColorId != 0) {
            calendar.color = defaultColorId;
        }

        calendar.alarmTime = notificationTime;
        calendar.eventAlarmTime = "-PH12H";
        calendar.alarmActionType = alarmActionType;

        long id = updateCalendarAndSync(calendar, SyncType.PARTIAL);
        timetableDAO.updateTimetable(timetable);
        return id;
    }

    public int deleteCalendar(long id, SyncType syncType) {
        boolean timetable = false;
        // The calendar is loaded before its row is deleted, both for the removal notice and to
        // learn whether it is a timetable. With any other sync type, timetable stays false and
        // timetable rows are left alone.
        if (SyncType.PARTIAL == syncType) {
            Calendar calendar = getCalendar(id);
            if (calendar != null) {
                timetable = calendar.timetable;
                SyncManager.notifyCalendarRemoved(calendar);
            }
        }

        int result = calendarDAO.deleteCalendar(id);
        if (timetable) {
            timetableDAO.deleteByCalendarId(id);
        }
        new ScheduleBO().removeSchedulesOfCalendar(id, SyncType.NONE);

        // The stored only-calendar id is reset to -1 when it points at the calendar being deleted.
        if (id == NaverCalendarInfo.getOnlyCalendarId()) {
            NaverCalendarInfo.setOnlyCalendarId(-1L);
        }

        widgetDAO.clearCalendarId(id);

        return result;
    }

    public int deleteCalendarOrTimetable(Calendar calendar) {
        // Returns 1 for any non-null calendar, whatever the delete calls returned, and 0 for null.
        // Both routes use SyncType.NONE, so no removal notice is sent.
        if (calendar != null) {
            if (CalendarType.TIMETABLE == calendar.type) {
                deleteTimetableCalendar(calendar.calendarId, SyncType.NONE);
            } else {
                deleteCalendar(calendar.calendarId, SyncType.NONE);
            }
            return 1;
        }
        return 0;
    }

    public int deleteCalendarById(long calendarId) {
        // Unlike deleteCalendar, this sends no sync notice and does no timetable cleanup, and it
        // removes external-account events rather than schedules.
        int result = calendarDAO.deleteCalendar(calendarId);
        new ScheduleBO().removeExternalAccountEvents(calendarId, SyncType.NONE);

        if (calendarId == NaverCalendarInfo.getOnlyCalendarId()) {
            NaverCalendarInfo.setOnlyCalendarId(-1L);
        }

        widgetDAO.clearCalendarId(calendarId);

        return result;
    }

    public ArrayList<Calendar> removeGoalCalendars(ArrayList<Calendar> calendars) {
        // Uses the iterator to remove items while iterating. The list passed in is changed in
        // place and returned.
        Iterator<Calendar> iterator = calendars.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().type == CalendarType.GOAL) {
                iterator.remove();
            }
        }

        return calendars;
    }

    public int deleteTimetableCalendar(long calendarId, SyncType syncType) {
        if (SyncType.PARTIAL == syncType) {
            Calendar calendar = getCalendar(calendarId);
            if (calendar != null) {
                SyncManager.notifyCalendarRemoved(calendar);
            }
        }

        int result = calendarDAO.deleteCalendar(calendarId);

        timetableDAO.deleteByCalendarId(calendarId);
        // The stored visible timetable is set to "-1" after the delete.
        settings.putSetting(Settings.timetableVisible, String.valueOf((long) -1));

        new SubjectBO().deleteSubjectsByCalendar(calendarId);
        new ScheduleBO().removeSchedulesOfCalendar(calendarId, SyncType.NONE);

        // Widgets pointing at this calendar are set back to the default calendar, whereas
        // deleteCalendar clears the reference.
        widgetDAO.resetCalendarIdToDefault(calendarId);

        return result;
    }

    public long saveCalendar(Calendar calendar) {
        // An id of -1 marks a calendar that has never been saved. A new timetable calendar gets a
        // change-log entry and no SyncManager notice; any other new calendar is announced as
        // added.
        if (calendar.calendarId == -1) {
            if (true == calendar.timetable) {
                return insertCalendarWithLog(calendar);
            } else {
                return insertCalendarAndSync(calendar, SyncType.PARTIAL);
            }

        } else {
            updateCalendarAndSync(calendar, SyncType.PARTIAL);
            return calendar.calendarId;
        }
    }

    public long addCalendar(Calendar newCalendar) {
        // Unlike saveNewCalendar, this does not write the new id back onto the object.
        return calendarDAO.insertCalendar(newCalendar);
    }

    public long saveNewCalendar(Calendar calendar) {
        return insertCalendarRecord(calendar);
    }

    public long insertCalendarWithLog(Calendar calendar) {
        calendar.calendarId = insertCalendarRecord(calendar);
        // Logging through ChangeLogBO also broadcasts a widget update.
        changeLogBO.addChangeLog(calendar);
        return calendar.calendarId;
    }

    public long createTimetableCalendarWithAlarm(String calendarName, Timetable timetable, AlarmActionType alarmActionType, String notiTime, int defaultColorId) {
        // Gets the owner, color and sort order; the generated name is then replaced by
        // calendarName.
        Calendar calendar = createNewCalendar();
        calendar.name = calendarName;
        calendar.type = CalendarType.TIMETABLE;
        calendar.alarmActionType = alarmActionType;
        calendar.visible = false;
        calendar.timetable = true;

        if (defaultColorId != 0) {
            calendar.color = defaultColorId;
        }

        // Alarm times are filled only when an alarm action is chosen; with NONE they keep their
        // defaults.
        if (alarmActionType != AlarmActionType.NONE) {
            calendar.alarmTime = notiTime;
            calendar.eventAlarmTime = "-PH12H";
        }

        long id = saveCalendar(calendar);
        // The saved calendar's id links the timetable to its calendar and must be set before the
        // insert.
        timetable.calendarId = id;

        timetable.timetableVersion = CalendarConstants.DEFAULT_LIMIT;
        insertTimetable(timetable);

        return id;
    }

    public boolean setPrimaryCalendar(Calendar primaryCalendar) {
        Calendar defaultCalendar = getDefaultCalendar();
        // The current default loses its primary flag and is saved first, and only then is the new
        // one marked and saved. Each save sends its own PARTIAL sync notice, and the method always
        // returns true.
        defaultCalendar.primary = false;

        SyncType syncType = SyncType.PARTIAL;
        updateCalendarAndSync(defaultCalendar, syncType);

        primaryCalendar.primary = true;
        updateCalendarAndSync(primaryCalendar, syncType);
        return true;
    }

    public void setCalendarVisible(long calendarId, boolean isVisible) {
        calendarDAO.updateVisible(calendarId, isVisible);
    }

    public long insertCalendarAndSync(Calendar calendar, SyncType syncType) {
        calendar.calendarId = insertCalendarRecord(calendar);
        SyncManager.notifyCalendarAdded(calendar, syncType);
        return calendar.calendarId;
    }

    public long updateCalendarRecord(Calendar calendar) {
        return calendarDAO.updateCalendar(calendar);
    }

    public int updateCalendarName(long calendarId, String calendarName) {
        Calendar calendar = calendarDAO.getCalendar(calendarId);
        if (calendar == null) {
            return 0;
        }
        calendar.name = calendarName;
        return calendarDAO.updateCalendar(calendar);
    }

    public Calendar getCalendar(long calendarId) {
        return calendarDAO.getCalendar(calendarId);
    }

    public int getCalendarCount() {
        return calendarDAO.countCalendars();
    }

    public Calendar getCalendarByServerId(String serverId) {
        return calendarDAO.getCalendarByPath(serverId);
    }

    public Calendar getCalendarByAccount(String serverId, long accountId) {
        return calendarDAO.getCalendarByPathAndAccount(serverId, accountId);
    }

    public ArrayList<Calendar> getCalendarsByAccount(long accountId) {
        return calendarDAO.getCalendarsByAccount(accountId);
    }

    public ArrayList<Calendar> getSubscribedCalendars() {
        return calendarDAO.getLocalCalendars();
    }

    public ArrayList<Calendar> getAllCalendarsList() {
        return calendarDAO.getAllCalendars();
    }

    @Nullable
    public Calendar getDefaultCalendar() {
        return calendarDAO.getDefaultCalendar();
    }

    public String getAlarmActionValue(boolean isEvent) {
        Calendar defaultCalendar = calendarDAO.getDefaultCalendar();
        // Without an alarm on the default calendar, events get the fixed "-PH12H" value and other
        // uses get an empty string; otherwise the stored event or general alarm time is returned.
        if (!defaultCalendar.hasAlarm()) {
            return isEvent ? "-PH12H" : "";
        } else {
            return isEvent ? defaultCalendar.eventAlarmTime : defaultCalendar.alarmTime;
        }
    }

    public AlarmActionType getAlarmActionType() {
        Calendar defaultCalendar = calendarDAO.getDefaultCalendar();
        AlarmActionType defaultAlarmActionType = AlarmActionType.MAIL_POPUP;
        // Falls back to MAIL_POPUP when the default calendar has no alarm.
        if (!defaultCalendar.hasAlarm()) {
            return defaultAlarmActionType;
        } else {
            return defaultCalendar.alarmActionType;
        }
    }

    public long getDefaultCalendarId() {
        Calendar defaultCalendar = getDefaultCalendar();
        // -1 stands for no default calendar.
        return (defaultCalendar == null) ? -1 : defaultCalendar.calendarId;
    }

    public long getTimetableCalendarId() {
        // Returns -1 when no timetable exists; otherwise the calendar id of the first timetable
        // the DAO returns.
        return (timetableDAO.findFirstTimetable() == null) ? -1 : timetableDAO.findFirstTimetable().calendarId;
    }

    public long getGoalCalendarId() {
        Calendar goalCalendar = getGoalCalendar();
        return (goalCalendar == null) ? -1 : goalCalendar.calendarId;
    }

    @Nullable
    public Calendar getGoalCalendar() {
        try {
            // Any error from the query is logged and turned into null, so callers see the same
            // thing as when there is no goal calendar.
            return calendarDAO.getGoalCalendar();
        } catch (Exception e) {
            Timber.e(e, "goalCalendar load failed");
            return null;
        }
    }

    public Cursor getDefaultCalendarCursor() {
        // Returns the DAO's goal-calendars cursor.
        return calendarDAO.getGoalCalendarsCursor();
    }

    public ArrayList<Calendar> getCalendarsByVisibility(boolean isVisible) {
        return calendarDAO.getCalendars(isVisible);
    }

    public ArrayList<Calendar> getCalendarsByAccountFilter(boolean isWholeFilterSelected, long accountId) {
        return calendarDAO.getAccountCalendars(isWholeFilterSelected, accountId);
    }

    public Cursor getCalendarCursorByFlag(boolean isVisible) {
        return calendarDAO.getCalendarsCursor(isVisible);
    }

    public ArrayList<Calendar> getWritableCalendars() {
        ArrayList<Calendar> calendars = calendarDAO.getAllCalendars();
        ArrayList<Calendar> normalCalendars = new ArrayList<>();
        for (Calendar calendar : calendars) {
            // Skips timetables and shared calendars the user is not master of. A shared calendar
            // the user owns as master stays in the list.
            if ((calendar.shared && !calendar.isMaster()) || calendar.isTimetable()) {
                continue;
            }
            normalCalendars.add(calendar);
        }
        return normalCalendars;
    }

    public Calendar createNewCalendar() {
        String newCalendarName = createNewCalendarName();

        return createCalendar(newCalendarName);
    }

    public Calendar createCalendar(String name) {
        Calendar calendar = new Calendar();
        calendar.ownerId = AuthHelper.getAccount().getLoginId();
        calendar.color = AppThemeColorSupport.getInstance().getCalendarColor();
        // Takes the current maximum sort order as it is, without adding to it. Nothing is stored
        // until the calendar is saved.
        calendar.sortOrder = getLastSortOrder();
        calendar.name = name;
        return calendar;
    }

}
