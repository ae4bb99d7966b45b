/*
 * Static helpers around the application's current Account from AppComponents: checking login
 * readiness and swapping an AccountWrapper in or out.
 */
package com.nhn.android.calendar.common.auth;

import com.nhn.android.calendar.AppComponents;

public class AuthHelper {

    public static Account getAccount() {
        return AppComponents.getAccount();
    }

    public static boolean isLoginReady() {

        // Ready only when logged in, auto-login is on and a login ID exists.
        if (getAccount().isLoggedIn() && getAccount().isAutoLogin() && getAccount().getLoginId() != null) {
            return true;
        }

        return false;
    }

    /**
     * Wrapped Account를 주입한다.
     */
    @Deprecated
    public static void applyWrappedAccount() {
        final Account account = getAccount();

        // An account that reports offline, as AccountWrapper does, is not wrapped again.
        if (account.isOffline()) {
            return;
        }

        AccountWrapper wrapper = new AccountWrapper(account);
        wrapper.init(AppComponents.getContext());
        AppComponents.setAccount(wrapper);
    }

    public static void restoreRawAccount() {
        final Account account = getAccount();

        // When the current account reports offline, as AccountWrapper does, the raw account it
        // holds is put back.
        if (account.isOffline()) {
            AppComponents.setAccount(account.getRawAccount());
        }
    }

}
