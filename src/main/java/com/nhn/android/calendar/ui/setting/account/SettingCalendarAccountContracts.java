/*
 * Declares the two sides of the calendar-account settings screen: View receives account lists to
 * display, and UserAction receives the delete, sync, Google account and import clicks that the
 * adapter forwards.
 */
package com.nhn.android.calendar.ui.setting.account;

import com.nhn.android.calendar.sync.SyncAccount;

import java.util.ArrayList;
import java.util.List;

interface SettingCalendarAccountContracts {

    interface View {
        void showAccounts(List<SyncAccount> syncAccounts);
        void showGoogleAccount(ArrayList<SyncAccount> syncAccounts);
    }

    interface UserAction {
        void onAccountDeleted(SyncAccount syncAccount);
        void onSyncClicked();
        void onGoogleAccountClicked();
        void onImportScheduleClicked();
    }
}
