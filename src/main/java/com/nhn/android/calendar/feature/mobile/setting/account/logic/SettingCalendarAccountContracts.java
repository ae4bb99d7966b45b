/*
 * Splits the calendar-account settings screen into user actions (refresh, remove, sync, add Google
 * account) and view callbacks that receive the loaded or saved SyncAccount lists.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import com.nhn.android.calendar.legacy.model.sync.SyncAccount;

import java.util.ArrayList;
import java.util.List;

public interface SettingCalendarAccountContracts {

    interface UserAction {

        void refreshAccounts();

        void removeAccount(SyncAccount account);

        void syncAccounts();

        void addGoogleAccount();
    }

    interface View {

        void showAccounts(List<SyncAccount> accounts);

        void onAccountsSaved(ArrayList<SyncAccount> accounts);
    }

}
