package com.nhn.android.calendar.core.mobile.auth;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AuthHelper {

    @NotNull
    public static final AuthHelper INSTANCE = new AuthHelper();

    @EntryPoint
    @InstallIn({SingletonComponent.class})
    public interface AuthHelperEntryPoint {
        @NotNull
        AccountLocator getAccountLocator();
    }

    /**
     * Resolves the locator again on every call, so it always returns the current active account.
     */
    @JvmStatic
    @NotNull
    public static final Account getAuth() {
        return INSTANCE.getAccountLocator().getAccount();
    }

    @kotlin.Deprecated(
            message = "현재는 불필요함 (확인 후 제거 예정)"
    )
    @JvmStatic
    public static final void setOfflineAccount() {
        // A logged-in account is left as it is and not wrapped.
        if (getAuth().isLoggedIn()) {
            return;
        }
        // Wrap the current account and make the wrapper the active account
        AccountLocator locator = INSTANCE.getAccountLocator();
        AccountWrapper wrapper = new AccountWrapper(getAuth());
        // The session is persisted before the wrapper becomes active.
        wrapper.persistSession(ContextLocator.getApplicationContext());
        locator.setAccount(wrapper);
    }

    @JvmStatic
    public static final void setOnlineAccount() {
        // Does nothing unless the current account is logged in. A null original account leaves the
        // active account unchanged.
        if (getAuth().isLoggedIn()) {
            AccountLocator locator = INSTANCE.getAccountLocator();
            Account account = getAuth().getOriginalAccount();
            if (account != null) {
                locator.setAccount(account);
            }
        }
    }

    /**
     * Needs the Hilt singleton component to exist before the first call.
     */
    private final AccountLocator getAccountLocator() {
        return EntryPoints.get(ContextLocator.getApplicationContext(), AuthHelperEntryPoint.class).getAccountLocator();
    }

    private AuthHelper() {
    }

}
