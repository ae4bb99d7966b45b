/*
 * Common base for change-log syncers: subclasses report and push pending local changes, and can
 * set a stop flag that callers read.
 */
package com.nhn.android.calendar.sync.changelogger;

abstract public class BaseChangeLogSync {

    private boolean stopRequested = false;

    void requestStop() {
        stopRequested = true;
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    public abstract boolean hasPendingChanges();

    public abstract void syncChanges() throws Exception;

}
