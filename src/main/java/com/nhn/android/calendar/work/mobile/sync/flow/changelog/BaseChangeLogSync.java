/*
 * Base for the per-kind change-log uploaders: subclasses report pending entries and apply them,
 * and call markSkipped when they drop an entry. Nothing shown resets the flag once it is set.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

public abstract class BaseChangeLogSync {

    private boolean skipped = false;

    public void markSkipped() {
        skipped = true;
    }

    public abstract boolean hasPendingChanges();

    public boolean isSkipped() {
        return skipped;
    }

    public abstract void applyChangeLog() throws Exception;

}
