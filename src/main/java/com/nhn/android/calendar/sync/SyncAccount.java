/*
 * Wraps an external account with a sync status derived from its authentication type and a run/skip
 * flag that starts as RUN.
 */
package com.nhn.android.calendar.sync;

import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountType;
import com.nhn.android.calendar.ui.setting.external.ExternalAuthenticationType;

public class SyncAccount {

    private ExternalAccount externalAccount;
    private SkipStatus skipStatus = SkipStatus.RUN;
    /**
     * Public and mutable, so callers can replace the status chosen by the constructor.
     */
    public SyncStatus syncStatus;

    public enum SkipStatus {
        RUN, SKIP
    }

    /**
     * AUTH_FAIL maps to FAIL_AUTH, SYNC_FAIL to FAIL, any other type to DO; a null account throws
     * NullPointerException on the first check.
     */
    public SyncAccount(ExternalAccount externalAccount) {
        if (externalAccount.authenticationType == ExternalAuthenticationType.AUTH_FAIL){
            syncStatus = SyncStatus.FAIL_AUTH;
        } else if (externalAccount.authenticationType == ExternalAuthenticationType.SYNC_FAIL){
            syncStatus = SyncStatus.FAIL;
        } else {
            syncStatus = SyncStatus.DO;
        }
        this.externalAccount = externalAccount;
    }

    public ExternalAccount getExternalAccount() {
        return externalAccount;
    }

    public SkipStatus getSkipStatus() {
        return skipStatus;
    }

    public boolean isExternalAccountType(ExternalAccountType externalAccountType){
        return externalAccount.accountType == externalAccountType;
    }

    public void setSkipStatus(SkipStatus skipStatus) {
        this.skipStatus = skipStatus;
    }
}
