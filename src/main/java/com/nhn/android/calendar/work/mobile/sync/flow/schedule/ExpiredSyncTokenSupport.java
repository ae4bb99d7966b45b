/*
 * Counts an error as an expired sync token only for non-FULL syncs, so ScheduleSyncFlow never
 * retries a FULL sync as FULL again.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule;

import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker;

public class ExpiredSyncTokenSupport {
    public boolean isExpiredSyncTokenError(Exception e, SyncType syncType) {
        return syncType != SyncType.FULL && SyncErrorChecker.isExpiredSyncToken(e);
    }
}
