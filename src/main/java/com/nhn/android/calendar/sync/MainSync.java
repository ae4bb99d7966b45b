/*
 * Runs the full sync: the internal calendar sync always runs first, and for a foreground run type
 * its result ends the flow; otherwise that result is handed to the external account sync as its
 * fallback. The run type defaults to ACTION and the accounts to an empty list.
 */
package com.nhn.android.calendar.sync;

import com.nhn.android.calendar.sync.flow.SyncFlow;

import java.util.Collections;
import java.util.List;

/**
 * 설명 : 달력 동기화 플로우
 */
public class MainSync implements SyncFlow {

    private SyncRunType runType = SyncRunType.ACTION;
    private List<SyncAccount> accounts = Collections.emptyList();

    public void setAccounts(List<SyncAccount> accounts) {
        this.accounts = accounts;
    }

    public void setRunType(SyncRunType runType) {
        this.runType = runType;
    }

    @Override
    public SyncResult execute() throws Exception {
        SyncResult syncResult = new InternalAccountSync(runType).execute();
        if (SyncUtils.isForeground(runType)) {
            return syncResult;
        }
        return new ExternalAccountSync(accounts, runType, syncResult).execute();
    }
}
