/*
 * Holds the outcome of comparing server calendars with local ones for a single pass. The loader
 * fills three lists through the package-private add methods. CalendarSyncFlow then reads the path
 * targets to create server paths, the local changes to delete, and the sync targets to return. The
 * server list is stored by reference as it is passed in.
 */
package com.nhn.android.calendar.sync.flow.calendar;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.SyncType;

import java.util.ArrayList;
import java.util.List;

public class SyncCalendar {

    //callback으로 클라이언트에 전달될 리스트
    private final List<Calendar> changedList = new ArrayList<>();

    //로컬에 저장할 동기화 리스트
    private final List<Calendar> localChanges = new ArrayList<>();

    //server에 path 생성 리스트
    private final List<Calendar> pathTargets = new ArrayList<>();

    //서버로부터 가져온 전체 캘린더 리스트 ( local DB에 동기화 대상)
    private final List<Calendar> allCalendars;

    /**
     * With FULL, getSyncTargets returns every server calendar instead of only the changed list.
     */
    private final SyncType syncType;

    SyncCalendar(final List<Calendar> allCalendars, final SyncType syncType) {
        this.allCalendars = allCalendars;
        this.syncType = syncType;
    }

    void addLocalChange(final Calendar calendar) {
        localChanges.add(calendar);
    }

    void addPathTarget(final Calendar calendar) {
        pathTargets.add(calendar);
    }

    void addChanged(final Calendar calendar) {
        changedList.add(calendar);
    }

    public List<Calendar> getLocalChanges() {
        return localChanges;
    }

    public List<Calendar> getPathTargets() {
        return pathTargets;
    }

    public List<Calendar> getAllCalendars() {
        return allCalendars;
    }

    @NonNull
    public List<Calendar> getSyncTargets() {
        // For example, with FULL and five server calendars of which one has a changed ctag, five
        // are returned; with any other type, one is returned.
        if (syncType == SyncType.FULL) {
            return allCalendars;
        }

        return changedList;
    }

    public boolean hasChanges() {
        // With FULL, any non-empty server list counts as a change.
        return CollectionUtils.isNotEmpty(localChanges) || CollectionUtils.isNotEmpty(getSyncTargets());
    }
}
