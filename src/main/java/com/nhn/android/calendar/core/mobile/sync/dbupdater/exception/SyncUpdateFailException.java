/*
 * Checked exception that wraps the failing exception as its cause, together with a message.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.exception;

public class SyncUpdateFailException extends Exception {

    public SyncUpdateFailException (String msg, Exception e) {
        super(msg, e);
    }
}
