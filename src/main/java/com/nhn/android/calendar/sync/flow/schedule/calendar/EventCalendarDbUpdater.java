/*
 * Stores event calendars from the server in the local calendar table. Lookup is by path and
 * account id. A subscribed calendar that is not open is never inserted on an incremental pass, and
 * is deleted locally when an existing one reaches update. Updates keep the local id, ctag and
 * visibility, and for Google also the local color and alarm settings. After saving, Google
 * calendars take role and open from the local calendar, and full syncs against a service that is
 * not primary replace unknown alarm codes with defaults in the in-memory server calendar.
 */
package com.nhn.android.calendar.sync.flow.schedule.calendar;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.model.type.AlarmAnniversaryType;
import com.nhn.android.calendar.model.type.AlarmCustomType;
import com.nhn.android.calendar.model.type.AlarmScheduleType;
import com.nhn.android.calendar.model.type.AlarmType;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

public class EventCalendarDbUpdater extends CalendarDbUpdater<Calendar> {

    private CalendarBO calendarBo = new CalendarBO();
    private CalDavApiClient client;

    public EventCalendarDbUpdater(CalDavApiClient client) {
        this.client = client;
    }

    private void saveIfRequired(Calendar existing, ScheduleSyncParams params) {
        // Only a subscribed calendar that is not open is removed, and any other calendar is left
        // to the update path.
        if (!params.getServerCalendar().isSubscribedAndNotOpen()) {
            return;
        }

        // 구독 캘린더는 삭제함
        calendarBo.deleteCalendarOrTimetable(existing);
    }

    private boolean hasUnknownAnniversaryAlarm(Calendar serverCalendar) {
        return AlarmAnniversaryType.getByCode(serverCalendar.anniversaryNotiTime) == AlarmCustomType.UNKNOWN;
    }

    private boolean hasUnknownScheduleAlarm(Calendar serverCalendar) {
        AlarmType alarmType = AlarmScheduleType.getByCode(serverCalendar.scheduleNotiTime);
        // A null lookup result counts as unknown for schedule alarms, unlike the anniversary check
        // above.
        return alarmType == null || alarmType == AlarmCustomType.UNKNOWN;
    }

    private void applyDefaultAlarms(ScheduleSyncParams params) {
        // Defaults apply only on full syncs against a service that is not primary, and incremental
        // passes keep whatever codes arrived.
        if (client.isPrimaryService() || params.isIncremental()) {
            return;
        }

        if (hasUnknownScheduleAlarm(params.getServerCalendar())) {
            params.getServerCalendar().scheduleNotiTime = AlarmScheduleType.BEFORE_10M.getDbCode();
        }

        if (hasUnknownAnniversaryAlarm(params.getServerCalendar())) {
            params.getServerCalendar().anniversaryNotiTime = AlarmAnniversaryType.MIDDAY_BEFORE_DAY.getDbCode();
        }
    }

    private void copyServerFields(ScheduleSyncParams params) {
        Calendar serverCalendar = params.getServerCalendar();
        // For Google, role and open come from the local calendar, not the server copy. This runs
        // in afterSave, so it changes only the in-memory server calendar used by later steps such
        // as updateSyncInfo.
        if (client.isGoogle()) {
            serverCalendar.role = params.getCalendar().role;
            serverCalendar.open = params.getCalendar().open;
        }
    }

    @Override
    long insert(ScheduleSyncParams params) {
        return calendarBo.addCalendar(params.getServerCalendar());
    }

    @Override
    void beforeSave(ScheduleSyncParams params) {
    }

    @Override
    void afterSave(long calendarId, ScheduleSyncParams params) {
        copyServerFields(params);
        applyDefaultAlarms(params);
    }

    @Override
    public void updateSyncInfo(long calendarId, ScheduleSyncParams params, String syncToken) {
        Calendar calendar = params.getServerCalendar();
        calendar.calendarId = calendarId;
        // ctag gets the server token taken out in ScheduleSyncFlow.buildParams, while syncToken
        // gets the caller's value.
        calendar.ctag = params.getSyncToken();
        calendar.syncToken = syncToken;
        calendarBo.updateCalendarRecord(calendar);
    }

    @Override
    Calendar findExisting(Calendar local) {
        // The calendar passed in by save is the server calendar, which carries the account id
        // stamped from the client's config in buildParams.
        return calendarBo.getCalendarByAccount(local.path, local.accountId);
    }

    @Override
    boolean needsInsert(Calendar existing, ScheduleSyncParams params) {
        // A full sync inserts any missing calendar, and an incremental sync also skips subscribed
        // calendars that are not open. Example: incremental, missing, subscribed and not open
        // gives false, so update runs with null and returns NO_ID.
        if (params.isFullSync()) {
            return existing == null;
        }

        return existing == null && !params.getServerCalendar().isSubscribedAndNotOpen();
    }

    @Override
    long update(@Nullable Calendar existing, ScheduleSyncParams params) {
        if (existing == null ) {
            return NO_ID;
        }

        saveIfRequired(existing, params);
        // A deleted subscribed calendar is not written back, so NO_ID tells the caller that no row
        // remains.
        if (params.getServerCalendar().isSubscribedAndNotOpen()) {
            return NO_ID;
        }
        copyFieldsAndSave(existing, params.getServerCalendar());
        return existing.calendarId;
    }

    private void copyFieldsAndSave(Calendar existing, Calendar serverCalendar) {
        // Values kept only locally survive: the row id, the stored ctag and visibility, and for
        // Google also the user's color and alarm choices.
        serverCalendar.calendarId = existing.calendarId;
        serverCalendar.ctag = existing.ctag;
        serverCalendar.visible = existing.visible;

        if (client.isGoogle()) {
            serverCalendar.colorId = existing.colorId;
            serverCalendar.alarmActionType = existing.alarmActionType;
            serverCalendar.scheduleNotiTime = existing.scheduleNotiTime;
            serverCalendar.anniversaryNotiTime = existing.anniversaryNotiTime;
        }

        calendarBo.updateCalendarRecord(serverCalendar);
    }
}
