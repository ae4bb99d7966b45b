/*
 * Picks which server event paths must be fetched and saved locally, returning them in batches. A
 * full or forced sync compares each listed etag with the local events under that calendar and
 * path. An incremental sync checks the response status first: it deletes local events for missing
 * entries, skips failures, then skips paths whose local etag already matches. Etags are normalized
 * before comparison, so quoted and unquoted forms match.
 */
package com.nhn.android.calendar.sync.flow.schedule.event;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.api.caldav.CalDavStatus;
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleData;
import com.nhn.android.calendar.api.caldav.model.EventCalDavSimpleDataList;
import com.nhn.android.calendar.common.config.BaseConfig;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

class EventUpdaterFilter {
    /**
     * Treated the same as NOT_FOUND, so an entry with an unknown status counts as a deletion.
     */
    private static final int UNKNOWN_STATUS = -1;
    private ScheduleBO scheduleBo = new ScheduleBO();
    private EventDAO eventDao = new EventDAO();

    /**
     * Deletions happen here as a side effect while filtering, so a deleted path never reaches the
     * batch list.
     */
    private List<List<String>> collectChangedEvents(Calendar calendar, EventCalDavSimpleDataList eventData) {
        List<String> targets = new ArrayList<>();
        for (EventCalDavSimpleData data : eventData) {
            // 삭제
            if (isDeletedStatus(data)) {
                scheduleBo.removeEventsByCalendar(calendar.calendarId, data.getSchedulePath());
                continue;
            }

            // 정상이 아닌 응답코드
            if (!isOkStatus(data)) {
                // A 507 response is only logged; like every other non-OK status, its entry is
                // skipped and the local copy is left untouched.
                if (isTooManyStatus(data)) {
                    Timber.i("Http code is 507. Too many event list.");
                }
                continue;
            }

            // etag 비교
            if (isSameEtag(data)) {
                continue;
            }

            // 업데이트 대상 추가
            targets.add(data.getSchedulePath());
        }

        // Paths are grouped by CollectionUtils.partition with BaseConfig.timeoutSeconds as the
        // size argument; each group later becomes one save call.
        return CollectionUtils.partition(targets, BaseConfig.timeoutSeconds);
    }

    /**
     * Status codes are not checked on this path. Any entry whose etag matches no local event for
     * the same calendar and path is targeted, including one with no local event at all.
     */
    private List<List<String>> collectNewEvents(Calendar calendar, EventCalDavSimpleDataList eventData) {
        List<String> targets = new ArrayList<>();

        for (EventCalDavSimpleData data : eventData) {
            if (hasEtagInDb(calendar, data)) {
                continue;
            }
            targets.add(data.getSchedulePath());
        }

        return CollectionUtils.partition(targets, BaseConfig.timeoutSeconds);

    }

    @Nullable
    private Event findEvent(String path) {
        // The repeating event for a path is preferred and the plain lookup is the fallback; null
        // means the path is not stored locally.
        Event event = eventDao.getRepeatEventBySchedulePath(path);
        if (event == null) {
            event = eventDao.getEventBySchedulePath(path);
        }

        return event;
    }

    private boolean isDeletedStatus(EventCalDavSimpleData data) {
        int statusCode = data.getStatusCodeValue();
        return statusCode == UNKNOWN_STATUS || statusCode == CalDavStatus.NOT_FOUND;
    }

    private boolean isTooManyStatus(EventCalDavSimpleData data) {
        int statusCode = data.getStatusCodeValue();
        return statusCode == CalDavStatus.INSUFFICIENT_STORAGE;
    }

    private boolean isOkStatus(EventCalDavSimpleData data) {
        int statusCode = data.getStatusCodeValue();
        return statusCode == CalDavStatus.OK;
    }

    private boolean isSameEtag(EventCalDavSimpleData data) {
        String etag = normalizeEtag(data);

        Event localEvent = findEvent(data.getSchedulePath());
        // A path with no local event never counts as the same, so new events are added for saving.
        return localEvent != null && StringUtils.equals(localEvent.eTag, etag);
    }

    private boolean hasEtagInDb(Calendar calendar, EventCalDavSimpleData data) {
        String etag = normalizeEtag(data);
        ArrayList<Event> existEvents = eventDao.getEventsByCalendarAndSchedulePath(calendar.calendarId, data.getSchedulePath());

        return containsEtag(etag, existEvents);
    }

    private boolean containsEtag(String etag, ArrayList<Event> events) {
        for (Event event : events) {
            if (StringUtils.equals(etag, event.eTag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A blank etag becomes "0", and double quotes are stripped, so a server value of abc wrapped
     * in quotes becomes abc and compares equal to a stored abc.
     */
    private String normalizeEtag(EventCalDavSimpleData data) {
        String etag = data.getETagString();
        if (StringUtils.isBlank(etag)) {
            etag = "0";
        } else {
            etag = etag.replaceAll("\"", "");
        }

        return etag;
    }

    List<List<String>> filterEvents(ScheduleSyncParams params, EventCalDavSimpleDataList eventData) {
        List<List<String>> targets;
        // Full and forced listings cover the whole range, so etag presence is the test;
        // incremental change lists are judged by status first.
        if (params.isFullOrForced()) {
            targets = collectNewEvents(params.getServerCalendar(), eventData);
        } else {
            targets = collectChangedEvents(params.getServerCalendar(), eventData);
        }

        return targets;
    }
}
