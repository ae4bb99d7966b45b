/*
 * Default Account implementation that subclasses extend: it keeps a callback list and answers
 * every other method with a no-op or a fixed value, such as null for identity fields, logged out,
 * auto-login on and not offline.
 */
package com.nhn.android.calendar.common.auth;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class BaseAccount implements com.nhn.android.calendar.common.auth.Account {

    /**
     * Registered callbacks; this class only adds and removes entries and never invokes them.
     */
    protected ArrayList<AccountAuthCallback> callbacks = new ArrayList<>();

    public BaseAccount() {

    }

    @Override
    public void addCallback(com.nhn.android.calendar.common.auth.Account.AccountAuthCallback callback) {
        // Adding the same callback twice keeps a single entry.
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    @Override
    public boolean isUserChanged() {
        return false;
    }

    @Override
    public void setUserChanged(boolean changed) {
        // The flag is not stored, so isUserChanged stays false.
        return;
    }

    @Override
    public void removeCallback(com.nhn.android.calendar.common.auth.Account.AccountAuthCallback callback) {
        // Removing an absent callback does nothing.
        if (this.callbacks.contains(callback)) {
            this.callbacks.remove(callback);
        }
    }

    @Override
    public void cancelRequest() {
    }

    @Override
    public AccountState getAccountState() {
        return null;
    }

    @Override
    public String getCredential() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getLoginId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Account getRawAccount() {
        // Returns itself because this class holds no inner account.
        return this;
    }

    @Override
    public String getUuid() {
        return null;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isAutoLogin() {
        // Defaults to true; AuthHelper.isLoginReady also needs isLoggedIn, which defaults to false
        // here.
        return true;
    }

    @Override
    public boolean isDifferentUser() {
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public boolean isOffline() {
        // False, so AuthHelper.applyWrappedAccount treats a base account as not yet wrapped.
        return false;
    }

    @Override
    public void logout() {
    }

    @Override
    public boolean onActivated(Activity activity) {
        return false;
    }

    @Override
    public void requestAutoLogin(Context context, Runnable progressCancelListener) {
    }

    @Override
    public void startLoginActivityForResult(Activity activity, int requestCode) {
    }

    @Override
    public void startLoginInfoActivity(Activity activity, int requestCode) {
    }

    @Override
    public void tryLogin(Activity activity) {
    }

}
