/*
 * Business layer for external calendar accounts. It reads and writes account rows and wraps them
 * as SyncAccount objects for the sync code. It sets each account's authentication type from its
 * account type. When an account is deleted, its calendars are removed first through CalendarBO.
 */
package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.db.dao.ExternalAccountDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.sync.SyncAccount;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountType;
import com.nhn.android.calendar.ui.setting.external.ExternalAuthenticationType;

import java.util.ArrayList;
import java.util.List;

public class ExternalAccountBO {

    private ExternalAccountDAO externalAccountDAO = new ExternalAccountDAO();
    /**
     * Used only by deleteAccount, to find and delete the account's calendars.
     */
    private CalendarBO calendarBO = new CalendarBO();

    public long insertAccount(ExternalAccount account) {
        return externalAccountDAO.insertExternalAccount(account);
    }

    public ExternalAccount getAccount(long accountId) {
        return externalAccountDAO.getExternalAccount(accountId);
    }

    public ArrayList<ExternalAccount> getAllAccounts() {
        return externalAccountDAO.getAllExternalAccounts();
    }

    public ArrayList<SyncAccount> getSyncAccounts() {
        return toSyncAccounts(externalAccountDAO.getAllExternalAccounts());
    }

    public ArrayList<SyncAccount> getActiveSyncAccounts() {
        // Active and inactive accounts come from two different DAO queries, one over calendar
        // change-log accounts and one over event change-log accounts.
        return toSyncAccounts(externalAccountDAO.getCalendarChangeLogAccounts());
    }

    public ArrayList<SyncAccount> getInactiveSyncAccounts() {
        return toSyncAccounts(externalAccountDAO.getEventChangeLogAccounts());
    }

    /**
     * Wraps each account in its original order; an empty input gives an empty list.
     */
    public ArrayList<SyncAccount> toSyncAccounts(List<ExternalAccount> externalAccounts) {
        ArrayList<SyncAccount> syncAccounts = new ArrayList<>();
        for (ExternalAccount account : externalAccounts) {
            SyncAccount syncAccount = new SyncAccount(account);
            syncAccounts.add(syncAccount);
        }
        return syncAccounts;
    }

    public ExternalAuthenticationType updateAuthenticationType(SyncAccount account, boolean isSkipSave) {
        ExternalAccount externalAccount = account.getExternalAccount();
        // GOOGLE, GOOGLE_SIGN_IN, NAVER and WORKS map to OAUTH, and DAUM maps to BASIC. Any other
        // type keeps its current authentication type.
        if (account.isExternalAccountType(ExternalAccountType.GOOGLE) || account.isExternalAccountType(ExternalAccountType.GOOGLE_SIGN_IN)) {
            externalAccount.authenticationType = ExternalAuthenticationType.OAUTH;
        } else if (account.isExternalAccountType(ExternalAccountType.NAVER)) {
            externalAccount.authenticationType = ExternalAuthenticationType.OAUTH;
        } else if (account.isExternalAccountType(ExternalAccountType.WORKS)) {
            externalAccount.authenticationType = ExternalAuthenticationType.OAUTH;
        } else if (account.isExternalAccountType(ExternalAccountType.DAUM)) {
            externalAccount.authenticationType = ExternalAuthenticationType.BASIC;
        }

        // With isSkipSave set, only the in-memory account changes; the returned type still
        // reflects that change.
        if (!isSkipSave) {
            updateAccount(externalAccount);
        }

        return externalAccount.authenticationType;
    }

    public boolean hasAuthFailedAccount() {
        ArrayList<ExternalAccount> allAccounts = getAllAccounts();
        for (ExternalAccount externalAccount : allAccounts) {
            // True as soon as any stored account is marked AUTH_FAIL.
            if (externalAccount.authenticationType == ExternalAuthenticationType.AUTH_FAIL) {
                return true;
            }
        }
        return false;
    }

    public int updateAccount(ExternalAccount externalAccount) {
        return externalAccountDAO.updateExternalAccount(externalAccount);
    }

    public int deleteAccount(long id) {
        // Calendars are found by account id and deleted one by one through deleteCalendarById,
        // which also removes their external events and widget references. Only after that is the
        // account row deleted, and its delete count is returned.
        ArrayList<Calendar> calendarsByAccount = calendarBO.getCalendarsByAccount(id);
        for (Calendar calendar : calendarsByAccount) {
            calendarBO.deleteCalendarById(calendar.calendarId);
        }

        return externalAccountDAO.deleteByAccountId(id);
    }
}
