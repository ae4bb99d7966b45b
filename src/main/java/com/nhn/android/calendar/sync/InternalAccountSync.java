/*
 * Syncs the internal CalDAV calendars through one ProcessSync, built at construction from the
 * injected Caldav-named client. When the run type is EXTERNAL, execute reports DONE without
 * syncing.
 */
package com.nhn.android.calendar.sync;

import android.content.Context;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.sync.flow.SyncFlow;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 설명 : 내부 달력만 동기화 하는 플로우
 */
public class InternalAccountSync implements SyncFlow {
    private ProcessSync processSync;
    private SyncRunType runType;

    @Inject
    @Named("Caldav")
    CalDavApiClient calDavApiClient;

    @Inject
    Context context;

    public InternalAccountSync(SyncRunType runType) {
        this.runType = runType;
        // Injection comes first because the next line hands calDavApiClient to ProcessSync, which
        // would otherwise get null.
        AppInjector.getComponent().inject(this);
        processSync = new ProcessSync(runType, calDavApiClient);
    }

    private boolean shouldSync(SyncRunType runType) {
        return runType != SyncRunType.EXTERNAL;
    }

    @Override
    public SyncResult execute() throws Exception {
        if (shouldSync(runType)) {
            return processSync.execute();
        } else {
            SyncResult syncResult = new SyncResult();
            syncResult.setStatus(SyncStatus.DONE);
            return syncResult;
        }
    }
}
