package com.navercorp.nid.login.callback;

/**
 * Told when the user picks an account of the simple-login list to log in with, or to delete
 * (isLogin: the account is the one logged in).
 */
public interface NidSimpleIdCallback {
    void login(String loginId);

    void delete(String id, boolean isLogin);
}
