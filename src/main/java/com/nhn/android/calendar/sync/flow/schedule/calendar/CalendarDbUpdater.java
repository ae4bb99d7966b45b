/*
 * Template for storing a server calendar locally: save looks up the existing record, runs the
 * beforeSave hook, inserts or updates, then runs afterSave with the resulting id. Subclasses
 * supply the lookup, the choice between insert and update, and the storage. updateSyncInfo is a
 * separate public step for recording sync tokens.
 */
package com.nhn.android.calendar.sync.flow.schedule.calendar;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.SyncModel;
import com.nhn.android.calendar.sync.flow.schedule.ScheduleSyncParams;

public abstract class CalendarDbUpdater<T extends SyncModel> {

    /**
     * Id that subclasses return when no calendar row is written or kept.
     */
    public static int NO_ID;

    public long save(ScheduleSyncParams params) {
        // 1. 로컬에 등록된 캘린더 정보 가져오기
        T existing = findExisting(params.getServerCalendar());

        // 2. 등록 혹은 업데이트 수행하기
        beforeSave(params);

        long calendarId;
        if (needsInsert(existing, params)) {
            calendarId = this.insert(params);
            // Marking the params as forced makes isFullOrForced true for the rest of this sync,
            // even on an incremental pass.
            params.setForceSync(true);
        } else {
            // The update may return NO_ID when a subclass skips or drops the record, and afterSave
            // still runs with that id.
            calendarId = this.update(existing, params);
        }

        // 3. 저장 이후 수행할 작업
        afterSave(calendarId, params);

        return calendarId;
    }

    @Nullable
    abstract T findExisting(Calendar local);

    abstract boolean needsInsert(T existing, ScheduleSyncParams params);

    abstract void beforeSave(ScheduleSyncParams params);

    abstract long insert(ScheduleSyncParams params);

    abstract long update(T existing, ScheduleSyncParams params);

    abstract void afterSave(long calendarId, ScheduleSyncParams params);

    public abstract void updateSyncInfo(long calendarId, ScheduleSyncParams params, String syncToken);
}
