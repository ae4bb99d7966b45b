/*
 * Finds external accounts of the WORKS or DAUM type and removes them. The shared static
 * ExternalAccountBO does the lookups. The matching ids are handed to ExternalAccountDeleteTask,
 * which reports through the caller's callback.
 */
package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountDeleteTask;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountType;

import java.util.ArrayList;
import java.util.List;

public class DeprecatedAccountRemoveBO {

    /**
     * A single static instance shared by all static methods of this class.
     */
    private static ExternalAccountBO externalAccountBO = new ExternalAccountBO();

    /**
     * Returns the ids of the Works and Daum accounts.
     */
    private static List<Long> getDeprecatedAccountIds() {
        List<Long> accountIds = new ArrayList<>();
        List<ExternalAccount> accounts = externalAccountBO.getAllAccounts();
        for (ExternalAccount account : accounts) {
            ExternalAccountType accountType = account.accountType;
            if (accountType == ExternalAccountType.WORKS || accountType == ExternalAccountType.DAUM) {
                accountIds.add(account.accountId);
            }
        }
        return accountIds;
    }

    /**
     * Stops at the first WORKS or DAUM account; an empty account list gives false.
     */
    public static boolean hasDeprecatedAccount() {
        List<ExternalAccount> accounts = externalAccountBO.getAllAccounts();

        for (ExternalAccount account : accounts) {
            ExternalAccountType accountType = account.accountType;
            if (accountType == ExternalAccountType.WORKS || accountType == ExternalAccountType.DAUM) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes all Works and Daum accounts.
     */
    public static void removeDeprecatedAccounts(ExternalAccountDeleteTask.CallBack callback) {
        List<Long> accountIds = getDeprecatedAccountIds();
        Long arr[] = new Long[accountIds.size()];
        // The ids are copied into a Long array because the task's execute takes varargs. With no
        // matching accounts, the task runs with an empty array.
        arr = accountIds.toArray(arr);
        new ExternalAccountDeleteTask(callback).execute(arr);
    }
}
