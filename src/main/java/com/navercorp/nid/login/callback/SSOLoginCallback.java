package com.navercorp.nid.login.callback;

import com.navercorp.nid.login.api.model.LoginResult;

/**
 * Told when an SSO login with the account shared by the login app starts and finishes. Finished
 * comes on a worker thread.
 */
public interface SSOLoginCallback {
    void onSSOLoginStarted();

    void onSSOLoginFinished(boolean success, LoginResult loginResult);
}
