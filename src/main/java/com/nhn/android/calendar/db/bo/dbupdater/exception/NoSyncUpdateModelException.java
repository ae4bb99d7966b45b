/*
 * Supplies a fixed message saying that bindSyncUpdateModel() must be called before update().
 */
package com.nhn.android.calendar.db.bo.dbupdater.exception;

public class NoSyncUpdateModelException extends Exception {

    @Override
    public String getMessage() {
        return "Not bind SyncUpdateModel. Please, call update() after bindSyncUpdateModel()";
    }
}
