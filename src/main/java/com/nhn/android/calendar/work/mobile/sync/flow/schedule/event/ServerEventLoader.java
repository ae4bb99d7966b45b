/*
 * Fetches a calendar's event list from the CalDAV server in one of two modes, chosen by
 * ScheduleSyncParams.needsUpdate. One mode is a full fetch over a configured range; the other is
 * an incremental fetch with the primary calendar's sync token. Conflict or Gone responses on the
 * incremental fetch are rethrown as ExpiredSyncTokenException, carrying the token that was used.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule.event;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.exception.ConflictException;
import com.nhn.android.calendar.core.mobile.caldav.exception.GoneException;
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList;
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.core.mobile.model.sync.FullSyncRange;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.work.mobile.sync.error.ExpiredSyncTokenException;

import java.util.List;

import timber.log.Timber;

public class ServerEventLoader {
    private final CalDavApiClient calDavClient;

    public ServerEventLoader(CalDavApiClient calDavClient) {
        this.calDavClient = calDavClient;
    }

    /**
     * sync api 요청을 통해 서버 데이터 조회
     *
     * @param primaryCalendar 갱신 판단에 기준이 될 원본 캘린더
     * @param calendar        갱신 대상 캘린더
     * @return 서버 조회 실패시 에러를 throw, 만료되어 full이 필요할 경우 {@link ExpiredSyncTokenException} throw
     */
    private EventCalDavSimpleDataList fetchWithSyncToken(Calendar primaryCalendar, Calendar calendar) throws Exception {
        // The token comes from the primary calendar, but the request targets calendar.path, so the
        // two calendars may differ.
        String syncToken = primaryCalendar.syncToken;
        try {
            // A null token is sent as an empty string.
            if (syncToken == null) {
                syncToken = "";
            }

            return calDavClient.fetchEventSimpleDataList(calendar.path, syncToken);
        } catch (Exception e) {
            // Only Conflict and Gone are converted; any other failure is rethrown unchanged.
            if (isConflictOrGone(e)) {
                Timber.i("expiredSyncTokenError, syncToken=%s", syncToken);
                throw new ExpiredSyncTokenException(syncToken);
            }

            throw e;
        }
    }

    private boolean isConflictOrGone(Exception e) {
        return e instanceof ConflictException || e instanceof GoneException;
    }

    private EventCalDavSimpleDataList fetchFullSync(Calendar calendar) throws Exception {
        // The range comes from Settings, except for diary calendars, which always fetch ALL.
        FullSyncRange syncDuration = Settings.getInstance().getSyncDuration();
        if (calendar.isDiary()) {
            syncDuration = FullSyncRange.ALL;
        }
        // The full fetch also passes the calendar's own syncToken and the configured start year.
        return calDavClient.fetchFullSyncEvents(calendar.path, syncDuration, calendar.syncToken, Settings.getInstance().getFullSyncStartYear());
    }

    public CalDavApiClient getCalDavClient() {
        return calDavClient;
    }

    public List<EventDetailCalDavData> fetchEventDetails(String calendarPath, List<String> hrefs) throws Exception {
        return calDavClient.fetchEventDetails(calendarPath, hrefs);
    }

    /**
     * For example, params with needsUpdate true call fetchFullSync on getCalendar. Otherwise,
     * fetchWithSyncToken sends getPrimaryCalendar's token for getCalendar's path.
     */
    public EventCalDavSimpleDataList loadEvents(ScheduleSyncParams params) throws Exception {
        return params.needsUpdate() ?
                fetchFullSync(params.getCalendar()) :
                fetchWithSyncToken(params.getPrimaryCalendar(), params.getCalendar());
    }
}
