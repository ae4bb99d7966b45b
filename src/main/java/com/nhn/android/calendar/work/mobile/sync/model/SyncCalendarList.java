/*
 * Collects the result of one calendar sync pass. Inserted, deleted and changed calendars are added
 * one at a time, and the full server list is kept alongside them. The sync type decides whether
 * later steps walk every calendar or only the changed ones.
 */
package com.nhn.android.calendar.work.mobile.sync.model;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncCalendar;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import java.util.ArrayList;
import java.util.List;

public class SyncCalendarList {
    private final List<SyncCalendar> changedSyncCalendars = new ArrayList<>();
    private final List<Calendar> insertedCalendars = new ArrayList<>();
    private final List<Calendar> deletedCalendars = new ArrayList<>();
    /**
     * Kept as the given reference, not copied. All getters hand out the live lists.
     */
    private final List<SyncCalendar> allSyncCalendars;
    private final SyncType syncType;

    public SyncCalendarList(final List<SyncCalendar> allSyncCalendars,
        final SyncType syncType) {
        this.allSyncCalendars = allSyncCalendars;
        this.syncType = syncType;
    }

    public void addInsertedCalendar(Calendar calendar) {
        insertedCalendars.add(calendar);
    }

    public void addDeletedCalendar(Calendar calendar) {
        deletedCalendars.add(calendar);
    }

    public void addChangedSyncCalendar(SyncCalendar changedSyncCalendar) {
        changedSyncCalendars.add(changedSyncCalendar);
    }

    public List<Calendar> getInsertedCalendars() {
        return insertedCalendars;
    }

    public List<Calendar> getDeletedCalendars() {
        return deletedCalendars;
    }

    public List<SyncCalendar> getAllSyncCalendars() {
        return allSyncCalendars;
    }

    @NonNull
    public List<SyncCalendar> getSyncCalendars() {
        // A FULL sync walks every calendar, whatever was recorded as changed; any other sync type
        // sees only the changed ones.
        if (syncType == SyncType.FULL) {
            return allSyncCalendars;
        } else {
            return changedSyncCalendars;
        }
    }

    public boolean hasChanges() {
        // Deleted calendars do not count here. Under FULL, any non-empty calendar list makes this
        // true even when nothing was inserted or changed.
        return CollectionUtils.isNotEmpty(insertedCalendars) || CollectionUtils.isNotEmpty(getSyncCalendars());
    }
}
