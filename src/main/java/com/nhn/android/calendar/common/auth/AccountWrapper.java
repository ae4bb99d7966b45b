/*
 * Wraps another Account so that identity getters read stored values from AccountPreference, while
 * login, logout and auto-login actions go to the wrapped account; members not overridden fall back
 * to BaseAccount's defaults.
 */
package com.nhn.android.calendar.common.auth;

import android.app.Activity;
import android.content.Context;

import com.nhn.android.calendar.CalendarRequestCode;

public class AccountWrapper extends BaseAccount {

    private Account wrappedAccount;
    /**
     * Null until init is called, so every preference-backed getter requires init first.
     */
    private AccountPreference preference;

    public AccountWrapper(Account account) {
        this.wrappedAccount = account;
    }

    @Override
    public String getCredential() {
        return preference.getCredential();
    }

    @Override
    public String getEmail() {
        return preference.getEmail();
    }

    @Override
    public String getLoginId() {
        return preference.getUserId();
    }

    @Override
    public String getName() {
        return preference.getName();
    }

    @Override
    public Account getRawAccount() {
        return wrappedAccount;
    }

    @Override
    public String getUuid() {
        return preference.getUuid();
    }

    @Override
    public void init(Context context) {
        preference = new AccountPreference(context);
    }

    @Override
    public boolean isAutoLogin() {
        return wrappedAccount.isAutoLogin();
    }

    @Override
    public boolean isDifferentUser() {
        // True when the stored user ID differs from the stored previous ID; equals is called on
        // the current ID, so a user ID must be stored.
        return !preference.getUserId().equals(preference.getPreviousUserId());
    }

    @Override
    public boolean isLoggedIn() {
        return preference.isLoggedIn();
    }

    @Override
    public boolean isOffline() {
        // Always true for this class; AuthHelper uses it to tell a wrapper from a raw account.
        return true;
    }

    @Override
    public void logout() {
        wrappedAccount.logout();
    }

    @Override
    public void requestAutoLogin(Context context, Runnable progressCancelListener) {
        wrappedAccount.requestAutoLogin(context, progressCancelListener);
    }

    @Override
    public void startLoginActivityForResult(Activity activity, int requestCode) {
        wrappedAccount.startLoginActivityForResult(activity, requestCode);
    }

    @Override
    public void startLoginInfoActivity(Activity activity, int requestCode) {
        wrappedAccount.startLoginInfoActivity(activity, requestCode);
    }

    @Override
    public void tryLogin(Activity activity) {
        // With no wrapped account this calls startLoginActivityForResult with the LOGIN request
        // code; otherwise the wrapped account handles the attempt.
        if (wrappedAccount == null) {
            startLoginActivityForResult(activity, CalendarRequestCode.LOGIN.getCode());
        } else {
            wrappedAccount.tryLogin(activity);
        }
    }
}
