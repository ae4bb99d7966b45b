package com.navercorp.nid.login.callback;

/**
 * Told when a logout starts and whether it succeeded.
 */
public interface LogoutEventCallback {
    void onLogoutStart();

    void onLogoutResult(boolean result);
}
