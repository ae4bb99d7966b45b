/*
 * Flags an exception as an expired sync token only for syncs that are not FULL, so a FULL sync
 * never asks for another full-sync retry.
 */
package com.nhn.android.calendar.sync.flow.schedule;

import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;

class ExpiredSyncTokenSupport {

    boolean isExpiredSyncToken(Exception e, SyncType syncType) {
        return syncType != SyncType.FULL && SyncErrorChecker.isExpiredSyncToken(e);
    }
}
