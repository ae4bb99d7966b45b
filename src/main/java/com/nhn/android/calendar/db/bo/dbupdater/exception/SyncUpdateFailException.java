/*
 * Checked exception that wraps a failing cause together with a message.
 */
package com.nhn.android.calendar.db.bo.dbupdater.exception;

public class SyncUpdateFailException extends Exception {

    public SyncUpdateFailException(String message, Exception e) {
        super(message, e);
    }
}
