/*
 * Decides whether a CalDAV account needs a full sync, and reports the answer as a status on a new
 * SyncResult.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.needfullsync;

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus;
import com.nhn.android.calendar.work.mobile.sync.flow.SyncFlow;
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult;

public class NeedFullSyncFlow implements SyncFlow {
    private final CalDavApiClient calDavClient;

    public NeedFullSyncFlow(CalDavApiClient calDavClient) {
        this.calDavClient = calDavClient;
    }

    @Override
    public SyncResult execute() throws Exception {
        SyncResult result = new SyncResult();
        // Google accounts skip the check, so this method returns the result without setting any
        // status.
        if (calDavClient.isGoogle()) {
            return result;
        }

        // There are only two outcomes here: NEED_FULL_SYNC when the client asks for one, otherwise
        // DOING so the sync carries on.
        if (calDavClient.isFullSyncNeeded()) {
            result.setStatus(SyncAccountStatus.NEED_FULL_SYNC);
        } else {
            result.setStatus(SyncAccountStatus.DOING);
        }
        return result;
    }
}
