/*
 * Checked exception with a fixed message and only the default constructor, so it never carries a
 * cause.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.exception;

public class NoSyncUpdateModelException extends Exception {

    @Override
    public String getMessage () {
        return "Not bind SyncUpdateModel. Please, call update() after bindSyncUpdateModel()";
    }
}
