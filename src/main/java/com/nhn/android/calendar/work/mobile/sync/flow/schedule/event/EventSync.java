/*
 * Syncs the events of one calendar. The db updater first reconciles the calendar record, then
 * members are synced, then events fetched from the server are removed or updated in the local
 * database. Calendar extras, including the sync token, are applied only if events changed.
 * Collaborators are created fresh on each call from DatabaseFactory DAOs and business objects.
 * When the params call for a full update, a PERIOD sync based on the primary calendar's sync token
 * runs first, and its failure never blocks the main sync.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule.event;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.datastore.SyncPreference;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar.CalendarDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar.CalendarMemberDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar.EventCalendarDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.event.ICalendarEventManager;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncCalendar;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.ScheduleSync;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class EventSync extends ScheduleSync {

    public EventSync(ScheduleSyncParams params, CalDavApiClient calDavClient, SyncType syncType) {
        super(params, calDavClient, syncType);
    }

    @NonNull
    private CalendarMemberDbUpdater createMemberDbUpdater() {
        return new CalendarMemberDbUpdater(calDavClient, DatabaseFactory.calendarMemberDAO());
    }

    @NonNull
    private EventDataUpdater createEventDataUpdater() {
        return new EventDataUpdater(
                new ServerEventLoader(calDavClient),
                new ICalendarEventManager(calDavClient),
                new EventUpdaterFilter(new ScheduleBO(), DatabaseFactory.eventDAO()),
                new SyncPreference(ContextLocator.getApplicationContext())
        );
    }

    @NonNull
    private EventRemover createEventRemover() {
        return new EventRemover(
                DatabaseFactory.eventDAO(),
                DatabaseFactory.eventChangeDAO(),
                new ScheduleBO(),
                Settings.getInstance()
        );
    }

    @NonNull
    private ServerEventLoader createServerEventLoader() {
        return new ServerEventLoader(calDavClient);
    }

    @Override
    @NonNull
    public CalendarDbUpdater createDbUpdater() {
        // Called from the ScheduleSync constructor, so it may use only calDavClient, which is
        // already set by then.
        return new EventCalendarDbUpdater(calDavClient, new CalendarBO());
    }

    @Override
    public void sync() throws Exception {
        long calendarIdForUpdate = getDbUpdater().synchronize(getParams());
        // When synchronize returns CalendarDbUpdater.syncVersion, sync stops before members or
        // events are touched.
        if (calendarIdForUpdate == CalendarDbUpdater.syncVersion) {
            return;
        }

        // 멤버 업데이트
        createMemberDbUpdater().syncMembers(calendarIdForUpdate, getParams().getCalendarMembers());
        // Members are synced just above, using the id that synchronize returned. After this
        // branch, one server fetch feeds both the removal of deleted events and the update step.
        if (getParams().needsUpdate()) {
            runPeriodSync(calendarIdForUpdate); // 풀싱크 진행이 필요한 캘린더일 경우에만 수행
        }
        // 서버 이벤트 API 호출
        EventCalDavSimpleDataList resultData = createServerEventLoader()
                .loadEvents(getParams());

        // 삭제된 일정 처리
        createEventRemover().removeDeletedEvents(calendarIdForUpdate, getParams().getSyncType(), resultData);

        // 일정 데이터 업데이트
        EventDataUpdater updater = createEventDataUpdater();
        // The updater takes its sync type from params, which ScheduleSyncFlow sets per call, for
        // example FULL on a retry.
        updater.setSyncType(getParams().getSyncType());
        boolean updated = updater.updateEvents(calendarIdForUpdate, getParams(), resultData);

        // 캘린더 변경 내역 반영
        if (updated) {
            // Runs only when updateEvents reports a change, and passes the sync token from the
            // same server response.
            getDbUpdater().applyExtra(calendarIdForUpdate, getParams(), resultData.getSyncToken());
        }
    }


    /**
     * A best-effort pass: any exception is logged and swallowed, so sync continues with its main
     * fetch.
     */
    private void runPeriodSync(long calendarId) {
        try {
            ScheduleSyncParams originParams = getParams();
            // Force-synced calendars skip this pass, as do primary calendars with no sync token
            // (checked below).
            if (originParams.isForceSync()) {
                return;
            }

            if (StringUtils.isEmpty(originParams.getPrimaryCalendar().syncToken)) {
                // sync token이 없으면 기간 동기화를 실행하지 않음.
                return;
            }

            SyncType PERIOD = SyncType.PERIOD;
            // Builds separate PERIOD params from the primary calendar, the target calendar and the
            // sync key, leaving the original params untouched.
            ScheduleSyncParams syncParams = new ScheduleSyncParams(
                    new SyncCalendar(originParams.getPrimaryCalendar(), false), originParams.getCalendar(), originParams.getSyncKey(), PERIOD
            );

            ServerEventLoader serverEventLoader = createServerEventLoader();
            EventCalDavSimpleDataList simpleDataList = serverEventLoader.loadEvents(syncParams);
            EventDataUpdater eventDataUpdater = createEventDataUpdater();
            eventDataUpdater.setSyncType(PERIOD);
            // Results are written to the same calendar id before the main fetch in sync runs.
            eventDataUpdater.updateEvents(calendarId, syncParams, simpleDataList);
        } catch (Exception e) {
            Timber.w(e, "풀싱크 진행전 컬렉션 싱크에 실패 했습니다. 풀싱크를 계속 합니다.");
        }
    }
}
