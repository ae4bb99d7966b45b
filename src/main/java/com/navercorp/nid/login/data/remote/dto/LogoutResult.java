package com.navercorp.nid.login.data.remote.dto;

/**
 * Body of a logout answer of the login server.
 */
public class LogoutResult {
    public LoginResult.LoginInfo loginInfo;
    public LoginResult.UserInfo userInfo;
}
