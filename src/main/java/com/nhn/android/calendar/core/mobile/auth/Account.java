/*
 * The contract for the active user account: credentials and profile fields, login state, online
 * status, and login and logout actions started from an Activity. AuthHelper reads it through
 * AccountLocator and may swap in an AccountWrapper or the account's original account.
 * getOriginalAccount links a wrapped account to the one beneath it.
 */
package com.nhn.android.calendar.core.mobile.auth;

import android.app.Activity;
import android.content.Context;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Account {

    public interface AccountAuthCallback {

        void onAuthCancel();

        void onAuthFailure();

        void onAuthSuccess();
    }

    /**
     * Login and logout progress, each split into ready, starting and finished stages.
     */
    public static enum AccountState {

        ACCOUNT_LOGIN_READY,

        ACCOUNT_LOGIN_STARTING,

        ACCOUNT_LOGIN_FINISHED,

        ACCOUNT_LOGOUT_READY,

        ACCOUNT_LOGOUT_STARTING,

        ACCOUNT_LOGOUT_FINISHED;

        @NotNull
        public static EnumEntries<AccountState> getEntries() {
            return $ENTRIES;
        }

        /**
         * A cached list of constants, so getEntries does not allocate a new values() array on each
         * call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    void clearCredentials();

    @Nullable
    String getAccessToken();

    @Nullable
    String getEmail();

    @Nullable
    String getIdNo();

    @Nullable
    AccountState getLoginState();

    @Nullable
    String getName();

    @Nullable
    String getNickname();

    /**
     * Nullable. AuthHelper.setOnlineAccount leaves the active account unchanged when this returns
     * null.
     */
    @Nullable
    Account getOriginalAccount();

    @Nullable
    String getUserId();

    boolean isAccountAvailable();

    boolean isAuthenticated();

    /**
     * True while a user is logged in on this device.
     */
    boolean isLoggedIn();

    boolean isOnline();

    boolean isOnlineAccount();

    void login(@NotNull Activity activity);

    void loginForResult(@NotNull Activity activity, int id);

    void logoutForResult(@NotNull Activity activity, int id);

    void persistSession(@NotNull Context context);

    void runWhenLoggedIn(@NotNull Context context, @NotNull Runnable runnable);

    void setLoginRequired(boolean requireLogin);

    void startLogin();
}
