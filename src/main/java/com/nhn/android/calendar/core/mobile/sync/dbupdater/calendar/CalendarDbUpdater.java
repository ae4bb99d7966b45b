/*
 * Fixes the order of one calendar-level sync step while subclasses supply each part: synchronize
 * looks up the stored model, lets the subclass prepare, then either inserts or updates, and
 * finally reports the resulting id through onSynced. After an insert the params are marked for a
 * forced sync, so later steps that read that flag treat new rows differently from updated ones.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams;
import com.nhn.android.calendar.core.model.sync.SyncModel;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

public abstract class CalendarDbUpdater<T extends SyncModel> {

    /**
     * findModel runs before prepare, so the lookup sees state from before preparation; its result
     * may be null and is passed unchanged to needsInsert and update. The id from insert or update
     * is both given to onSynced and returned.
     */
    public long synchronize(ScheduleSyncParams syncParams) {
        T sourceModel = findModel(syncParams.getCalendar());
        long id;

        prepare(syncParams);

        if (needsInsert(sourceModel, syncParams)) {
            id = insert(syncParams);
            syncParams.setForceSync(true);
        } else {
            id = update(sourceModel, syncParams);
        }

        onSynced(id, syncParams);

        return id;
    }

    public static int syncVersion = 0;
    @Nullable
    public abstract T findModel(Calendar calendar);

    public abstract void prepare(ScheduleSyncParams syncParams);

    public abstract boolean needsInsert(T sourceModel, ScheduleSyncParams syncParams);

    public abstract long insert(ScheduleSyncParams syncParams);

    public abstract long update(T sourceModel, ScheduleSyncParams syncParams);

    public abstract void onSynced(long id, ScheduleSyncParams syncParams);
    public abstract void applyExtra(long id, ScheduleSyncParams syncParams,String dbText);
}
