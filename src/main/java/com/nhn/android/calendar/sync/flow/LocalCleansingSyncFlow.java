/*
 * Handles local cleansing for non-Google accounts. When the client reports that cleansing is
 * needed, it runs the lost-phone handling, tells the server cleansing is complete, and reports
 * DONE; otherwise it reports DOING.
 */
package com.nhn.android.calendar.sync.flow;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.LossPhoneBO;
import com.nhn.android.calendar.sync.SyncResult;
import com.nhn.android.calendar.sync.SyncStatus;

import timber.log.Timber;

public class LocalCleansingSyncFlow implements SyncFlow {

    private final CalDavApiClient apiClient;

    public LocalCleansingSyncFlow(final CalDavApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SyncResult execute() throws Exception {
        final SyncResult result = new SyncResult();

        // Google accounts get back a result with no status set, unlike the other two outcomes.
        if (apiClient.isGoogle()) {
            return result;
        }

        if (apiClient.needLocalCleansing()) {
            new LossPhoneBO().handleLostPhone();
            cleanseLocal();
            Timber.i("local cleansing done");
            result.setStatus(SyncStatus.DONE);
        } else {
            result.setStatus(SyncStatus.DOING);
        }
        return result;
    }

    private void cleanseLocal() throws Exception {
        apiClient.completeLocalCleansing();
    }
}
