/*
 * Asks the server whether this account needs a full sync; if so, it runs the full-sync routine and
 * returns NEED_FULL_SYNC, otherwise DOING.
 */
package com.nhn.android.calendar.sync.flow;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.AccountFullSyncBO;
import com.nhn.android.calendar.sync.SyncResult;
import com.nhn.android.calendar.sync.SyncStatus;

public class NeedFullSyncFlow implements SyncFlow {

    private final CalDavApiClient apiClient;

    public NeedFullSyncFlow(CalDavApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SyncResult execute() throws Exception {
        SyncResult result = new SyncResult();

        // Google accounts skip the check and get back a result whose status was never set.
        if (apiClient.isGoogle()) {
            return result;
        }

        if (apiClient.needToFullSync()) {
            new AccountFullSyncBO().runFullSync();
            result.setStatus(SyncStatus.NEED_FULL_SYNC);
        } else {
            result.setStatus(SyncStatus.DOING);
        }

        return result;
    }
}
