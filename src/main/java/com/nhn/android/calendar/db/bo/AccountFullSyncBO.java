/*
 * Runs prepareSync and then finishSync; both methods have empty bodies.
 */
package com.nhn.android.calendar.db.bo;

public class AccountFullSyncBO {

    public void runFullSync() {
        prepareSync();
        finishSync();
    }

    public void prepareSync() {
    }

    public void finishSync() {
    }

}
