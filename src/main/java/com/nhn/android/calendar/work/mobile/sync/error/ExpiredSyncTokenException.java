/*
 * Checked exception that carries the sync token it was built with; callers read it back through
 * getSyncToken.
 */
package com.nhn.android.calendar.work.mobile.sync.error;

public class ExpiredSyncTokenException extends Exception {

    private final String syncToken;

    public ExpiredSyncTokenException(String syncToken) {
        this.syncToken = syncToken;
    }

    public String getSyncToken() {
        return syncToken;
    }
}
