/*
 * Loads, saves and deletes external calendar accounts and hands sync requests to the injected
 * Synchronizer. saveExternalAccount merges a newly signed-in account into the current list off the
 * main thread: it matches by case-insensitive name, updates or inserts the database row, clears
 * the auth-failure alert if no account still fails, marks every existing entry SKIP, puts the new
 * one in as RUN, and passes the result to view.onAccountsSaved.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount;
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountResource;
import com.nhn.android.calendar.core.model.setting.ExternalAccountAuthFailAlert;
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.database.mapper.ExternalAccountMapperKt;
import com.nhn.android.calendar.legacy.model.sync.SyncAccount;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SettingCalendarAccountPresenter extends BasePresenter {

    /**
     * Returned by findMatchingIndex when no account name matches.
     */
    private static final int NO_INDEX = -1;

    public SettingCalendarAccountContracts.View view;
    private Settings settings = Settings.getInstance();
    private ExternalAccountBO accountBo = new ExternalAccountBO();
    private final Synchronizer synchronizer;

    public SettingCalendarAccountPresenter(@NonNull SettingCalendarAccountContracts.View view) {
        this.view = view;

        // Synchronizer comes from the singleton component through a Hilt entry point, using the
        // application context.
        synchronizer = EntryPoints.get(
                ContextLocator.getApplicationContext(),
                SettingCalendarAccountPresenterEntryPoint.class
        ).getSynchronizer();
    }

    /**
     * Resets the alert to NONE only when no stored account still reports an auth failure;
     * otherwise the alert stays set.
     */
    private void clearAuthFailAlert() {
        if (accountBo.getHasAuthFailure()) {
            return;
        }

        settings.setExternalAccountAuthFailAlert(ExternalAccountAuthFailAlert.NONE);
    }

    /**
     * The order matters. findMatchingIndex copies the existing ID and dates into the account
     * before prepareAccount writes it, and accounts are marked SKIP before the upsert so only the
     * new entry is RUN. For example, with [a@x, b@x] and new "A@x", index 0 is updated and the
     * result is [A@x RUN, b@x SKIP].
     */
    @WorkerThread
    private ArrayList<SyncAccount> buildMergedAccounts(ExternalAccount account,
                                                       List<SyncAccount> accounts) {
        // A new list, so the caller's list keeps its size and order; the SyncAccount objects are
        // shared, though, so their skip status is changed in place.
        ArrayList<SyncAccount> accountList = new ArrayList<>(accounts);

        int idx = findMatchingIndex(account, accountList);
        prepareAccount(account, idx);
        clearAuthFailAlert();
        markAccountsSkipped(accountList);
        upsertSyncAccount(account, accountList, idx);

        return accountList;
    }

    /**
     * Replaces the matched entry in place, keeping its position, or appends to the end when there
     * was no match.
     */
    private void upsertSyncAccount(ExternalAccount account,
                                   ArrayList<SyncAccount> accountList,
                                   int idx) {
        SyncAccount newAccount = new SyncAccount(ExternalAccountMapperKt.toExternalAccountResource(account));
        newAccount.setSkipStatus(SyncAccount.SkipStatus.RUN);

        if (hasIndex(idx)) {
            accountList.set(idx, newAccount);
        } else {
            accountList.add(newAccount);
        }
    }

    private void markAccountsSkipped(List<SyncAccount> accounts) {
        for (SyncAccount each : accounts) {
            each.setSkipStatus(SyncAccount.SkipStatus.SKIP);
        }
    }

    /**
     * A new account gets its database ID from insertAccount here, before upsertSyncAccount builds
     * the SyncAccount from it.
     */
    private void prepareAccount(ExternalAccount account, int idx) {
        if (hasIndex(idx)) {
            accountBo.updateAccount(account);
        } else {
            account.accountId = accountBo.insertAccount(account);
        }
    }

    private boolean hasIndex(int idx) {
        return idx != NO_INDEX;
    }

    private ArrayList mergeAccounts(ExternalAccount account,
                                    List<SyncAccount> accounts) throws Exception {
        return buildMergedAccounts(account, accounts);
    }

    private void notifyAccountsUpdated(ArrayList mergedAccounts) throws Exception {
        view.onAccountsSaved(mergedAccounts);
    }

    /**
     * Compares lowercase names and stops at the first match. On a match it copies the stored ID,
     * creation time and last sync time into newAccount, so a re-login keeps the original record.
     */
    private int findMatchingIndex(ExternalAccount newAccount, List<SyncAccount> accounts) {
        int i = 0;

        for (SyncAccount eachAccount : accounts) {
            ExternalAccountResource eachResource = eachAccount.getAccount();

            if (StringUtils.equals(newAccount.accountName.toLowerCase(), eachResource.getAccountName().toLowerCase())) {
                // 이미 등록된 계정에 대한 재로그인일 때

                newAccount.accountId = eachResource.getAccountId();
                newAccount.createDateTime = eachResource.getCreateDatetime();
                newAccount.lastSyncDateTime = eachResource.getLastSyncDatetime();

                return i;
            } else {
                i++;
            }
        }

        return -1;
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface SettingCalendarAccountPresenterEntryPoint {

        Synchronizer getSynchronizer();
    }

    /**
     * Merging and database writes run inside subscribeAsync; the merged list is passed to the
     * view's onAccountsSaved.
     */
    public void saveExternalAccount(final ExternalAccount account, final List<SyncAccount> curAccountResourceList) {
        this.<ArrayList>subscribeAsync(
                () -> mergeAccounts(account, curAccountResourceList),
                mergedAccounts -> notifyAccountsUpdated(mergedAccounts)
        );
    }

    /**
     * Reads the sync accounts from the database asynchronously and passes them to
     * view.showAccounts.
     */
    public void loadExternalAccounts() {
        subscribeAsync(
            accountBo::getSyncAccounts,
            view::showAccounts
        );
    }

    public void saveSyncAccounts(ArrayList<SyncAccount> accounts) {
        synchronizer.syncAccounts(accounts);
    }

    public boolean isSyncing() {
        return synchronizer.isSyncing();
    }

    /**
     * A result of zero or less only logs; the alert is reset to NONE whenever no remaining account
     * reports an auth failure, as clearAuthFailAlert does.
     */
    public void deleteExternalAccount(long id) {
        if (accountBo.deleteAccount(id) <= 0) {
            Timber.w("fail to delete external google accounts. ids are %d",
                    id);
        }

        if (!accountBo.getHasAuthFailure()) {
            settings.setExternalAccountAuthFailAlert(ExternalAccountAuthFailAlert.NONE);
        }
    }
}
