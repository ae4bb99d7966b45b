package com.nhn.android.calendar.ui.setting.account;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.db.bo.ExternalAccountBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.sync.SyncAccount;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Loads, adds and deletes external accounts on a background thread and reports results to the
 * view.
 */
class SettingCalendarAccountPresenter extends BasePresenter {

    private static final int NO_INDEX = -1;

    private SettingCalendarAccountContracts.View view;

    private Settings settings = Settings.getInstance();

    private ExternalAccountBO externalAccountBo = new ExternalAccountBO();

    SettingCalendarAccountPresenter(@NonNull SettingCalendarAccountContracts.View view) {
        this.view = view;
    }

    boolean isSyncing() {
        return SyncManager.isSyncing();
    }

    /**
     * Deletes the account.
     *
     * @param accountId The account id to delete.
     */
    void deleteExternalAccount(long accountId) {
        // A result of zero or less means nothing was deleted. It is only logged, and the alert
        // check below still runs.
        if (externalAccountBo.deleteAccount(accountId) <= 0) {
            Timber.e("fail to delete external google accounts. ids are %d", accountId);
        }

        // The auth-fail alert is cleared once no remaining account has failed authentication.
        if (!externalAccountBo.hasAuthFailedAccount()) {
            settings.setExternalAccountAuthFailAlert(Settings.ExternalAccountAuthFailAlert.NONE);
        }
    }

    private int findAccountIndex(ExternalAccount externalAccount, List<SyncAccount> syncAccounts) {
        boolean noAccountInList = true;
        int i = 0;
        for (SyncAccount syncAccount : syncAccounts) {
            ExternalAccount dbExternalAccount = syncAccount.getExternalAccount();

            // Names match ignoring case, so "User@Mail" matches "user@mail". Both accountName
            // values must be non-null. toLowerCase uses the default locale.
            if (!StringUtils.equals(externalAccount.accountName.toLowerCase(),
                dbExternalAccount.accountName.toLowerCase())) {
                ++i;
                continue;
            }

            // The stored id and timestamps are copied so the new object stands for the existing
            // row.
            externalAccount.accountId = dbExternalAccount.accountId;
            externalAccount.createDatetime = dbExternalAccount.createDatetime;
            externalAccount.lastSyncDatetime = dbExternalAccount.lastSyncDatetime;
            noAccountInList = false;
            break;
        }

        if (noAccountInList) {
            i = NO_INDEX;
        }
        // Returns the position of the first match, or NO_INDEX. For example, a match on the third
        // item returns 2.
        return i;
    }

    /**
     * When adding an external account, updates it in DB if it is already listed,
     * else inserts it and keeps the returned id.
     *
     * @param externalAccount The external account.
     * @param index The account list index.
     */
    private void saveAccount(ExternalAccount externalAccount, int index) {
        if (isValidIndex(index)) {
            externalAccountBo.updateAccount(externalAccount);
        } else {
            externalAccount.accountId = externalAccountBo.insertAccount(externalAccount);
        }
    }

    private void resetAuthFailAlert() {
        if (externalAccountBo.hasAuthFailedAccount()) {
            return;
        }

        settings.setExternalAccountAuthFailAlert(Settings.ExternalAccountAuthFailAlert.NONE);
    }

    /**
     * Adds an external account from user interaction.<br />
     *
     * <p>If there is the same account in the list, replaces the account. Otherwise, adds the new account.<br />
     *
     * <ol>
     * <li>finds the index of the account in the list and saves the account to DB</li>
     * <li>resets the auth-fail alert if no account has failed authentication</li>
     * <li>marks each {@link SyncAccount} as skipped from syncing</li>
     * <li>sets/adds the account with marking it to be synchronized</li>
     * </ol>
     * </p>
     *
     * @param externalAccount The external account.
     * @param origins The current accounts.
     * @return The new account list in which only the added account is synchronized.
     */
    @WorkerThread
    private ArrayList<SyncAccount> mergeAccounts(ExternalAccount externalAccount,
        List<SyncAccount> origins) {
        // The list is copied so set/add leave the caller's list alone. The SyncAccount objects are
        // shared, so markAccountsSkipped also changes the items the adapter holds.
        ArrayList<SyncAccount> syncAccounts = new ArrayList<>(origins);

        int index = findAccountIndex(externalAccount, syncAccounts);
        saveAccount(externalAccount, index);
        resetAuthFailAlert();
        markAccountsSkipped(syncAccounts);
        replaceOrAddAccount(externalAccount, syncAccounts, index);

        return syncAccounts;
    }

    private void replaceOrAddAccount(ExternalAccount externalAccount,
        ArrayList<SyncAccount> syncAccounts, int index) {
        SyncAccount syncAccount = new SyncAccount(externalAccount);
        syncAccount.setSkipStatus(SyncAccount.SkipStatus.RUN);

        if (isValidIndex(index)) {
            syncAccounts.set(index, syncAccount);
        } else {
            syncAccounts.add(syncAccount);
        }
    }

    private boolean isValidIndex(int index) {
        return index != NO_INDEX;
    }

    private void markAccountsSkipped(List<SyncAccount> syncAccounts) {
        for (SyncAccount account : syncAccounts) {
            account.setSkipStatus(SyncAccount.SkipStatus.SKIP);
        }
    }

    private ArrayList mergeAccountsAsync(ExternalAccount externalAccount, List origins)
        throws Exception {
        return mergeAccounts(externalAccount, origins);
    }

    private void showMergedAccounts(ArrayList<SyncAccount> syncAccounts) throws Exception {
        view.showGoogleAccount(syncAccounts);
    }

    void addExternalAccount(ExternalAccount externalAccount, List<SyncAccount> origins) {
        // The merge and database writes run in the background, and the result goes to
        // view.showGoogleAccount.
        subscribeOnBackground(() -> mergeAccountsAsync(externalAccount, origins),
            accounts -> showMergedAccounts(accounts));
    }

    void loadAccounts() {
        subscribeOnBackground(externalAccountBo::getSyncAccounts, view::showAccounts);
    }

    void startSync(ArrayList<SyncAccount> accounts) {
        SyncManager.startSync(accounts);
    }
}
