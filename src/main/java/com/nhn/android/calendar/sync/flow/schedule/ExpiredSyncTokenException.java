/*
 * Checked exception that carries the sync token reported as expired, readable through
 * getSyncToken.
 */
package com.nhn.android.calendar.sync.flow.schedule;

public class ExpiredSyncTokenException extends Exception {

    private final String syncToken;

    public ExpiredSyncTokenException(String syncToken) {
        this.syncToken = syncToken;
    }

    public String getSyncToken() {
        return syncToken;
    }
}
