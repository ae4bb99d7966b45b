/*
 * Syncs each external calendar account in turn and folds the outcomes into one SyncResult. For
 * each account that is not skipped and not DAUM, execute first refreshes the access token when
 * needed through GoogleAuthApiClient. It then runs a ProcessSync against a CalDAV client built
 * from that account and records status, authentication type and last-sync time through
 * ExternalAccountBO. Progress is published as ExternalSyncStatusUpdate events on the event bus.
 */
package com.nhn.android.calendar.sync;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApi;
import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.config.GoogleCalDavConfig;
import com.nhn.android.calendar.api.caldav.requestbody.GoogleCalDavRequestBody;
import com.nhn.android.calendar.api.google.GoogleAuthApi;
import com.nhn.android.calendar.api.google.GoogleAuthApiClient;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.db.bo.ExternalAccountBO;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.flow.SyncFlow;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountType;
import com.nhn.android.calendar.ui.setting.external.ExternalAuthenticationType;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * 설명 : 외부 계정의 달력을 동기화 하는 플로우
 */
public class ExternalAccountSync implements SyncFlow {

    private List<SyncAccount> accounts;
    /**
     * Result passed in from the earlier sync step. It is returned as-is when no account runs, and
     * it receives FAIL_PARTIAL when failures occur without any ProcessSync run.
     */
    private SyncResult syncResult;
    private ExternalAccountBO externalAccountBo;
    private SyncRunType runType;
    private final GoogleAuthApiClient googleAuthApiClient;

    @Inject
    @Named("Google")
    CalDavApi calDavApi;

    @Inject
    Context context;

    @Inject
    GoogleAuthApi googleAuthApi;

    ExternalAccountSync(List<SyncAccount> accounts, SyncRunType runType, SyncResult syncResult) {
        this.accounts = accounts;
        this.syncResult = syncResult;
        // Injection must come before the last line, which passes the injected googleAuthApi into
        // GoogleAuthApiClient; in the reverse order, the client would get null.
        AppInjector.getComponent().inject(this);
        externalAccountBo = new ExternalAccountBO();
        this.runType = runType;
        googleAuthApiClient = new GoogleAuthApiClient(googleAuthApi);
    }

    /**
     * Builds a new CalDAV client for each account, pairing the Google-named CalDavApi with the
     * account's config and a Google request body.
     */
    private CalDavApiClient createCalDavApiClient(GoogleCalDavConfig calDavConfig) {
        return new CalDavApiClient(context, calDavApi, calDavConfig, new GoogleCalDavRequestBody());
    }

    @NonNull
    private ExternalAuthenticationType toAuthenticationType(SyncStatus syncStatus) {
        // FAIL_AUTH maps to AUTH_FAIL; every other status, including FAIL and FAIL_PARTIAL, maps
        // to SYNC_FAIL.
        return syncStatus == SyncStatus.FAIL_AUTH ? ExternalAuthenticationType.AUTH_FAIL : ExternalAuthenticationType.SYNC_FAIL;
    }

    private boolean isFailed(ExternalAccount account) {
        return account.authenticationType == ExternalAuthenticationType.AUTH_FAIL
                || account.authenticationType == ExternalAuthenticationType.SYNC_FAIL;
    }

    /**
     * True only for Google, Google sign-in or Works accounts whose expiry time has passed; an
     * unexpired token skips the refresh.
     */
    private boolean isGoogleAuthRequired(SyncAccount syncAccount, ExternalAccount account) {
        return (syncAccount.isExternalAccountType(ExternalAccountType.GOOGLE)
                || syncAccount.isExternalAccountType(ExternalAccountType.GOOGLE_SIGN_IN)
                || syncAccount.isExternalAccountType(ExternalAccountType.WORKS))
                && account.expireDatetime.isBeforeNow();
    }

    /**
     * Naver accounts go through the refresh path on every run, whatever their expiry.
     */
    private boolean isNaverAccount(SyncAccount syncAccount) {
        return syncAccount.isExternalAccountType(ExternalAccountType.NAVER);
    }

    private void postSyncStatusUpdate() {
        EventBusProvider.post(new CalendarEvents.ExternalSyncStatusUpdate());
    }

    /**
     * Syncs the accounts one by one, passing over skipped and DAUM accounts. Returns the result of
     * the last ProcessSync run, marked FAIL_PARTIAL when any account failed, or the given result
     * when none ran or the list is null or empty.
     */
    @Override
    public SyncResult execute() throws Exception {
        SyncResult syncResult = this.syncResult;
        if (CollectionUtils.isNullOrEmpty(accounts)) {
            return syncResult;
        }
        boolean hasFailed = false;
        for (SyncAccount syncAccount : accounts) {
            // DAUM accounts and accounts marked SKIP keep their status unchanged and produce no
            // events.
            if (syncAccount.getSkipStatus() == SyncAccount.SkipStatus.SKIP || syncAccount.getExternalAccount().accountType == ExternalAccountType.DAUM) {
                continue;
            }

            ExternalAccount account = syncAccount.getExternalAccount();

            if (isGoogleAuthRequired(syncAccount, account) || isNaverAccount(syncAccount)) {
                // The clone is taken before the refresh so that the old token can be compared with
                // the new one and the update applied to a copy.
                ExternalAccount originAccount = account.clone();

                ExternalAccount newAuthAccount = googleAuthApiClient.refreshAccessToken(syncAccount);
                // Refresh Token에 문제가 있을 경우 사용자 인증을 받도록 한다.
                if (newAuthAccount == null) {
                    // A null refresh result marks the account AUTH_FAIL, saves it and skips the
                    // CalDAV sync for this account.
                    hasFailed = true;
                    syncAccount.syncStatus = SyncStatus.FAIL_AUTH;
                    account.authenticationType = ExternalAuthenticationType.AUTH_FAIL;

                    externalAccountBo.updateAccount(account);
                    postSyncStatusUpdate();
                    continue;
                }

                // Only a changed token is saved, together with its new expiry and an
                // authentication type recomputed as successful; the clone then stands in for
                // account for the rest of the loop. An unchanged token leaves account as it was.
                if (!StringUtils.equals(originAccount.accessToken, newAuthAccount.accessToken)) {
                    originAccount.accessToken = newAuthAccount.accessToken;
                    originAccount.expireDatetime = newAuthAccount.expireDatetime;
                    originAccount.authenticationType = externalAccountBo.updateAuthenticationType(syncAccount, true);

                    externalAccountBo.updateAccount(originAccount);
                    account = originAccount;
                }
            }  else if (isFailed(account)) {
                // An account left failed by an earlier run gets its authentication type recomputed
                // with false; that value is stored only by a later updateAccount call in this
                // iteration.
                account.authenticationType = externalAccountBo.updateAuthenticationType(syncAccount, false);
            }

            syncAccount.syncStatus = SyncStatus.DOING;
            postSyncStatusUpdate();
            try {
                GoogleCalDavConfig googleCalDavConfig = new GoogleCalDavConfig(account);
                // Each account's result replaces syncResult; earlier failures are applied to it
                // before returning.
                syncResult = new ProcessSync(runType, createCalDavApiClient(googleCalDavConfig)).execute();

                SyncStatus syncStatus = syncResult.getStatus();
                // Any status other than DONE, such as FAIL_AUTH, counts as a failure and is
                // written to both the SyncAccount and the stored account.
                if (syncStatus != SyncStatus.DONE) {
                    hasFailed = true;
                    syncAccount.syncStatus = syncStatus;
                    account.authenticationType = toAuthenticationType(syncStatus);

                    externalAccountBo.updateAccount(account);
                    postSyncStatusUpdate();
                } else {
                    syncAccount.syncStatus = SyncStatus.DONE;
                    account.lastSyncDatetime = new Datetime();

                    externalAccountBo.updateAccount(account);
                }
            } catch (Exception e) {
                // An exception marks the account as failed and the loop moves on.
                Timber.d(e, "");
                hasFailed = true;
                syncAccount.syncStatus = SyncStatus.FAIL;
                account.authenticationType = ExternalAuthenticationType.SYNC_FAIL;
                externalAccountBo.updateAccount(account);
            } finally {
                // This runs after success and failure alike, so the non-DONE branch publishes two
                // updates for the same account.
                postSyncStatusUpdate();
            }
        }
        // Example: with three accounts where the second fails and the third returns DONE, the
        // third's result is returned with its status changed to FAIL_PARTIAL.
        if (hasFailed) {
            syncResult.setStatus(SyncStatus.FAIL_PARTIAL);
        }
        return syncResult;
    }
}
