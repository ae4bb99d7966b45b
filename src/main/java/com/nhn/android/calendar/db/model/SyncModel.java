/*
 * Base for records that take part in sync. Each instance carries a SyncModelType fixed at
 * construction, which the type checks and toString read, and a protected changed flag that
 * setChanged writes.
 */
package com.nhn.android.calendar.db.model;

import com.nhn.android.calendar.model.type.SyncModelType;

public class SyncModel {
    protected boolean changed;

    private SyncModelType syncModelType;

    public SyncModel(SyncModelType syncModelType) {
        this.syncModelType = syncModelType;
    }

    public SyncModelType getSyncModelType() {
        return syncModelType;
    }

    /**
     * Each is* check calls equals on the constant, so a null type makes every one of them return
     * false instead of throwing.
     */
    public boolean isCalendar() {
        return SyncModelType.CALENDAR.equals(syncModelType);
    }

    public boolean isCategoryColor() {
        return SyncModelType.CATEGORY_COLOR.equals(syncModelType);
    }

    public boolean isEvent() {
        return SyncModelType.EVENT.equals(syncModelType);
    }

    public boolean isTodo() {
        return SyncModelType.TODO.equals(syncModelType);
    }

    public boolean isTodoGroup() {
        return SyncModelType.TODO_GROUP.equals(syncModelType);
    }

    public boolean isTodoMemo() {
        return SyncModelType.TODO_MEMO.equals(syncModelType);
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public String toString() {
        return syncModelType != null ? syncModelType.toString() : "null";
    }

}
