/*
 * Holds one merged change for EventChangeLogSync; -1 ids mean unset, and a previousCalendarId of
 * -1 means no calendar move.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import com.nhn.android.calendar.core.model.sync.ChangeStatus;

import java.util.ArrayList;
import java.util.List;

public class MergedChangeLog {
    public long previousCalendarId = -1;
    public long calendarId = -1;
    public long eventId = -1;
    public List<Long> exceptionEventIds = new ArrayList<>();
    public List<String> excludedPaths = new ArrayList<>();
    public ChangeStatus changeStatus = ChangeStatus.NOTSET;
    public String calendarPath;

    /**
     * Ignores a path already present, so a date is excluded only once; exceptionEventIds accepts
     * duplicates.
     */
    public void addExcludedPath(String path) {
        if (!excludedPaths.contains(path)) {
            excludedPaths.add(path);
        }
    }

    public void addExceptionEventId(Long exceptionEventId) {
        exceptionEventIds.add(exceptionEventId);
    }
}
